/*
 * Checks where the home screen's two buttons lead, that it asks for CAMERA only while the
 * permission is missing, and that back on the last page returns home. Started intents are followed
 * through App, which builds each screen from the intent that was queued.
 */
package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsOpenTheRingingAndTheVideoCall() {
        App.allowMedia();
        Activity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.incoming_call).performClick();
        // App.follow builds the activity that the click queued, so the assertion checks the class
        // that was actually opened.
        assertEquals(callvideo2022.class, App.follow(home).getClass());
        home.findViewById(R.id.video_call).performClick();
        assertEquals(calllvideo202.class, App.follow(home).getClass());
    }

    @Test
    public void asksForTheCameraOnlyWhenNotGranted() {
        Activity home = Robolectric.setupActivity(MainActivity.class);
        // A fresh test application has no permissions granted, so the first home screen must
        // request exactly CAMERA.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once CAMERA is granted, a second home screen must make no request at all.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void lastPageLeadsHomeOnBack() {
        // The last page is built straight from an intent, without going through a hang-up.
        Activity last = App.start(new Intent(RuntimeEnvironment.getApplication(), lastvideo2022.class));
        last.onBackPressed();
        assertEquals(MainActivity.class.getName(), App.next(last));
    }
}
