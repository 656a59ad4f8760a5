package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void startsFromLauncher() {
        Activity started = App.launch();
        System.out.println("Started " + started.getClass().getSimpleName());
        assertEquals(guide1.class, started.getClass());
        assertNotNull(started.findViewById(R.id.nextaton1));
    }

    @Test
    public void nextButtonsLeadThroughTheGuideToHome() {
        Activity page = App.launch();
        int[] buttons = {R.id.nextaton1, R.id.nextaton2, R.id.nextaton3};
        Class<?>[] pages = {guide2.class, guide3.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            // the ready interstitial was shown, so it is used up until the next one loads
            assertFalse(App.interstitial(page).isReady());
            page = App.follow(page);
            assertEquals(pages[i], page.getClass());
        }
    }

    @Test
    public void tapMovesOnOnlyWhenAnInterstitialIsReady() {
        Activity page = App.launch();
        page.findViewById(R.id.nextaton1).performClick();
        assertEquals(guide2.class.getName(), App.next(page));

        // the shown ad is not hidden yet, so no interstitial is ready
        page.findViewById(R.id.nextaton1).performClick();
        assertNull(App.next(page));

        // once it is hidden the next one loads, and a tap moves on again
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.interstitial(page).isReady());
        page.findViewById(R.id.nextaton1).performClick();
        assertEquals(guide2.class.getName(), App.next(page));
    }
}
