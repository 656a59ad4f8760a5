/*
 * Drives the connected call screen through its controls: the voice clip and timer, the speaker and
 * microphone toggles with their toasts, the volume and Bluetooth notices, and the hang-up and back
 * exits. Each test starts from a fresh screen set up with one-second media, and reads the player
 * and interstitial straight from the activity's fields.
 */
package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConnectedCallTest {
    private firstvideo202 call;

    @Before
    public void connect() {
        App.allowMedia();
        // setupActivity runs create, start and resume, so the voice has already started when each
        // test begins.
        call = Robolectric.setupActivity(firstvideo202.class);
    }

    @Test
    public void voicePlaysOnceAndTheTimerRuns() {
        assertEquals(R.raw.appelvoice, shadowOf(call.mediaPlayer).getSourceResId());
        assertEquals(State.STARTED, shadowOf(call.mediaPlayer).getState());
        assertFalse(call.mediaPlayer.isLooping());

        // the host does not tell views that their window is shown, as a real window does
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Five seconds of main-looper time let the chronometer's scheduled ticks run, so its text
        // has moved past 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals("00:00", ((TextView) call.findViewById(R.id.chronometer)).getText().toString());
    }

    @Test
    public void speakerAndMicrophoneToggle() {
        ShadowMediaPlayer voice = shadowOf(call.mediaPlayer);
        // The labels match content descriptions, and App.click taps the first view so described;
        // the first tap mutes both channels to 0, and the second brings both back to 1.
        App.click(call, "Speaker");
        assertEquals(0f, voice.getLeftVolume(), 0f);
        assertEquals(0f, voice.getRightVolume(), 0f);
        assertEquals("Speaker OFF", ShadowToast.getTextOfLatestToast());
        App.click(call, "Speaker");
        assertEquals(1f, voice.getLeftVolume(), 0f);
        assertEquals(1f, voice.getRightVolume(), 0f);
        assertEquals("Speaker ON", ShadowToast.getTextOfLatestToast());

        App.click(call, "Mute");
        assertEquals("Microphone OFF", ShadowToast.getTextOfLatestToast());
        App.click(call, "Mute");
        assertEquals("Microphone ON", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeAndBluetoothAnswer() {
        App.click(call, "Volume");
        assertEquals("Volume max", ShadowToast.getTextOfLatestToast());
        App.click(call, "Bluetooth");
        assertEquals("No devices detected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hangUpEndsTheCallBehindAnInterstitial() {
        App.click(call, "Hang up");
        // Right after the tap, the voice is stopped and the last page is already queued, while the
        // interstitial, shown and used up, is no longer ready.
        assertEquals(State.STOPPED, shadowOf(call.mediaPlayer).getState());
        assertEquals(lastvideo2022.class.getName(), App.next(call));
        assertFalse(App.interstitial(call).isReady());
        // hidden, it loads the next one
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the onAdHidden that showAd posted, and the screen is expected to load a
        // fresh ad from it.
        assertTrue(App.interstitial(call).isReady());
    }

    @Test
    public void hangUpBeforeTheAdSdkIsReadyStillEndsTheCall() {
        // as when the SDK has not yet reported that it is initialized
        ReflectionHelpers.setField(call, "interstitialAd", null);
        // With the field null, the tap must still queue the last page and not fail on the missing
        // ad.
        App.click(call, "Hang up");
        assertEquals(lastvideo2022.class.getName(), App.next(call));
    }

    @Test
    public void backStopsTheVoiceAndGoesHome() {
        // Back leads home, not to the last page that hang-up opens, and it must also stop the
        // voice.
        call.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(call.mediaPlayer).getState());
        assertEquals(MainActivity.class.getName(), App.next(call));
    }
}
