/*
 * Walks from the launcher through the three guide pages to home. A tap on a next button is
 * expected to move on only when an interstitial is ready to show. The tests cover a ready ad, an
 * ad used up by the previous tap, an ad reloaded once the shown one is hidden, and an ad whose
 * load failed offline and is tried again.
 */
package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void startsFromLauncher() {
        Activity started = App.launch();
        System.out.println("Started " + started.getClass().getSimpleName());
        // The manifest's launcher intent must land on the first guide page, which has the first
        // next button.
        assertEquals(guide1.class, started.getClass());
        assertNotNull(started.findViewById(R.id.nextaton1));
    }

    @Test
    public void nextButtonsLeadThroughTheGuideToHomeBehindInterstitials() {
        Activity page = App.launch();
        int[] buttons = {R.id.nextaton1, R.id.nextaton2, R.id.nextaton3};
        Class<?>[] pages = {guide2.class, guide3.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            // the first tap showed the ready interstitial, and the next one is not loaded yet
            page.findViewById(buttons[i]).performClick();
            // The queued intent is taken first, so the null from App.next shows that the two taps
            // started only one page between them.
            Intent next = shadowOf(page).getNextStartedActivity();
            assertNull(App.next(page));
            // App.start builds the page that the intent names, passing it that intent, so each
            // loop pass continues on the new page.
            page = App.start(next);
            assertEquals(pages[i], page.getClass());
        }
    }

    @Test
    public void aHiddenInterstitialLoadsTheNextSoTapsMoveOnAgain() {
        Activity page = App.launch();
        page.findViewById(R.id.nextaton1).performClick();
        assertEquals(guide2.class.getName(), App.next(page));
        assertFalse(App.interstitial(page).isReady());

        // Idling runs the posted onAdHidden; the page is expected to load a new ad from it, so the
        // next tap opens guide2 again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.interstitial(page).isReady());
        page.findViewById(R.id.nextaton1).performClick();
        assertEquals(guide2.class.getName(), App.next(page));
    }

    @Test
    public void anInterstitialThatFailedToLoadOfflineIsTriedAgainSoEachPageStillMovesOn() {
        ConnectivityManager network =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, every loadAd posts a failure instead of becoming ready, so the
        // launched page starts without an ad.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity page = App.launch();
        int[] buttons = {R.id.nextaton1, R.id.nextaton2, R.id.nextaton3};
        Class<?>[] pages = {guide2.class, guide3.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            // Without a ready ad, the tap opens nothing.
            assertNull(App.next(page));

            shadowOf(network).setActiveNetworkInfo(online);
            // With the network back, three seconds of looper time must be enough for the page to
            // retry the failed load and end with an ad ready.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            page.findViewById(buttons[i]).performClick();
            // The network is cut again before the next page is built, so that page also starts
            // without an ad and every loop pass tests the retry.
            shadowOf(network).setActiveNetworkInfo(null);
            page = App.follow(page);
            assertEquals(pages[i], page.getClass());
        }
    }
}
