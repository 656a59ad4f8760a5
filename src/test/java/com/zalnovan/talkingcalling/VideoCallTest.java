package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Checks the video call screen: the clip in its VideoView, the front-camera preview on its
 * SurfaceView, and how hang-up, back, pause and surface events stop or release the camera. Each
 * screen comes from call, which grants CAMERA if asked, builds and resumes the screen, and then
 * emits a surface change, the point after which the tests expect the camera to be open and
 * previewing. mCamera is read straight from the activity to track which camera the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * The grant is made before setup, so the screen sees CAMERA from its first lifecycle call.
     */
    private static ActivityController<calllvideo202> call(boolean cameraGranted) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        ActivityController<calllvideo202> controller =
                Robolectric.buildActivity(calllvideo202.class).setup();
        // Nothing in the test environment creates a real surface, so the fake holder delivers
        // format 0 and a 120 by 160 size to the screen's callbacks.
        surface(controller.get()).emitSurfaceChanged(0, 120, 160);
        return controller;
    }

    private static ShadowSurfaceView.FakeSurfaceHolder surface(calllvideo202 call) {
        // The shadow returns one fake holder for the view, so repeated calls give the holder the
        // screen registered with, which the assertSame below relies on.
        return shadowOf((SurfaceView) call.findViewById(R.id.surfaceview)).getFakeSurfaceHolder();
    }

    @Test
    public void playsTheClipUnderTheFrontCameraPreview() {
        calllvideo202 call = call(true).get();
        // The expected URI joins the package's android.resource address with the raw id of the
        // clip.
        assertEquals("android.resource://com.zalnovan.talkingcalling/" + R.raw.call2video,
                shadowOf((VideoView) call.findViewById(R.id.video)).getVideoURIString());

        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // the host offers 320x240 first, then 640x480
        Camera.Size size = call.mCamera.getParameters().getPreviewSize();
        // Of the two sizes offered, the larger one, 640 by 480, is expected, even though the
        // surface is only 120 by 160.
        assertEquals(640, size.width);
        assertEquals(480, size.height);
        ShadowCamera camera = shadowOf(call.mCamera);
        assertEquals(90, camera.getDisplayOrientation());
        assertTrue(camera.isPreviewing());
        assertSame(surface(call), camera.getPreviewDisplay());
    }

    @Test
    public void noCameraWithoutThePermission() {
        // Without the grant, no camera is opened even after the surface change.
        assertNull(call(false).get().mCamera);
    }

    @Test
    public void hangUpStopsThePreviewBehindAnInterstitial() {
        calllvideo202 call = call(true).get();
        call.findViewById(R.id.c3_cut).performClick();
        // Hang-up must stop the preview, queue the last page, and use up the ready interstitial.
        assertFalse(shadowOf(call.mCamera).isPreviewing());
        assertEquals(lastvideo2022.class.getName(), App.next(call));
        assertFalse(App.interstitial(call).isReady());
    }

    @Test
    public void hangUpBeforeTheAdSdkIsReadyStillEndsTheCall() {
        calllvideo202 call = call(true).get();
        // as when the SDK has not yet reported that it is initialized
        ReflectionHelpers.setField(call, "interstitialAd", null);
        call.findViewById(R.id.c3_cut).performClick();
        assertEquals(lastvideo2022.class.getName(), App.next(call));
    }

    @Test
    public void aSecondSurfaceChangeReleasesTheCameraItHeld() {
        calllvideo202 call = call(true).get();
        Camera first = call.mCamera;
        // A second change with the sizes swapped must release the camera opened by the first
        // change and leave a newly opened one previewing.
        surface(call).emitSurfaceChanged(0, 160, 120);
        assertTrue(shadowOf(first).isReleased());
        assertTrue(shadowOf(call.mCamera).isPreviewing());
    }

    @Test
    public void pauseStopsThePreviewAndTheSurfaceEndReleasesTheCamera() {
        ActivityController<calllvideo202> controller = call(true);
        Camera camera = controller.get().mCamera;
        controller.pause();
        assertFalse(shadowOf(camera).isPreviewing());

        // Calling surfaceDestroyed on each registered callback does what the system does when the
        // surface goes; pause alone only stops the preview, and the release and the null mCamera
        // must follow from this.
        for (SurfaceHolder.Callback callback : surface(controller.get()).getCallbacks()) {
            callback.surfaceDestroyed(surface(controller.get()));
        }
        assertTrue(shadowOf(camera).isReleased());
        assertNull(controller.get().mCamera);
    }

    @Test
    public void backStopsThePreviewAndGoesHome() {
        calllvideo202 call = call(true).get();
        call.onBackPressed();
        // Back must stop the preview and queue home; this test does not require the camera to be
        // released.
        assertFalse(shadowOf(call.mCamera).isPreviewing());
        assertEquals(MainActivity.class.getName(), App.next(call));
    }
}
