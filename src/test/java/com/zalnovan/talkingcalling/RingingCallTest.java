/*
 * Checks the ringing screen's looping ringtone across the lifecycle, and its accept, decline and
 * back exits. The controller is kept in a field, so a test can step the same screen through pause,
 * stop, restart and destroy itself.
 */
package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class RingingCallTest {
    private ActivityController<callvideo2022> screen;
    private callvideo2022 ringing;

    @Before
    public void ring() {
        App.allowMedia();
        // setup runs create, start and resume, so the ringtone is already playing when each test
        // begins.
        screen = Robolectric.buildActivity(callvideo2022.class).setup();
        ringing = screen.get();
    }

    @Test
    public void ringtoneLoops() {
        assertEquals(R.raw.sound1, shadowOf(ringing.mediaPlayer).getSourceResId());
        assertEquals(State.STARTED, shadowOf(ringing.mediaPlayer).getState());
        assertTrue(ringing.mediaPlayer.isLooping());
    }

    @Test
    public void leavingUnansweredPausesTheRingtoneUntilTheScreenReturns() {
        ShadowMediaPlayer ringtone = shadowOf(ringing.mediaPlayer);
        // Pausing and stopping model leaving the screen unanswered; the ringtone must only pause,
        // so that restart and resume can start it again.
        screen.pause().stop();
        assertEquals(State.PAUSED, ringtone.getState());
        screen.restart().resume();
        assertEquals(State.STARTED, ringtone.getState());
        screen.pause().stop().destroy();
        // After destroy the player must be released, which puts it in END, not merely stopped.
        assertEquals(State.END, ringtone.getState());
    }

    @Test
    public void acceptStopsTheRingtoneAndConnects() {
        ringing.findViewById(R.id.c1_acc).performClick();
        assertEquals(State.STOPPED, shadowOf(ringing.mediaPlayer).getState());
        // Accepting opens the connected call screen, and the ringtone must already be stopped.
        assertEquals(firstvideo202.class.getName(), App.next(ringing));
    }

    @Test
    public void declineAndBackStopTheRingtoneAndGoHome() {
        ringing.findViewById(R.id.c1_dec).performClick();
        assertEquals(State.STOPPED, shadowOf(ringing.mediaPlayer).getState());
        assertEquals(MainActivity.class.getName(), App.next(ringing));

        // A second screen is needed because the first one has already stopped its ringtone and
        // queued home.
        callvideo2022 again = Robolectric.setupActivity(callvideo2022.class);
        again.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(again.mediaPlayer).getState());
        assertEquals(MainActivity.class.getName(), App.next(again));
    }
}
