package com.zalnovan.talkingcalling;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * Incoming video call screen. It plays a bundled clip and shows the front camera as a self-view on
 * a surface above it. It implements SurfaceHolder.Callback so the camera is opened and released
 * along with that preview surface.
 */
public class calllvideo202 extends AppCompatActivity implements SurfaceHolder.Callback {

    private MaxAdView adView;
    private MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    /**
     * Set once in onCreate to a random 0 or 1.
     */
    public int videoChoice;

    // defining variables for the camera and surface holder
    public Camera mCamera;
    /**
     * Kept so surfaceChanged binds the camera to the same holder that onCreate registered.
     */
    private SurfaceHolder surfaceHolder;

    private void LoadBannerAd ()
    {
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

        MaxAdViewAdListener listener = new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(final MaxAd ad) {}

            @Override
            public void onAdCollapsed(final MaxAd ad) {}

            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}
        };
        adView.setListener( listener );

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height );

        adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );

        // Set background color for the banner
        adView.setBackgroundColor(Color.WHITE);

        // The layout must hold a LinearLayout with id adLayout, and the banner is appended to it.
        LinearLayout rootView = findViewById( R.id.adLayout );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }
    private void LoadInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        MaxAdListener listener = new MaxAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                // Once an interstitial is closed, the next one is requested so that isReady can be
                // true on a later tap.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        };
        interstitialAd.setListener(listener);
        interstitialAd.loadAd();
    }

    public void initiateADSApplovin(){
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ADS
                LoadBannerAd();
                // Ads load only after the SDK reports it is initialized. Until then interstitialAd
                // is null, and hang-up skips the interstitial.
                LoadInterstitialAd();
            }
        } );
    }

    @Override
    public void onBackPressed() {
        // The camera exists only after surfaceChanged ran with CAMERA permission granted, so this
        // checks for null first.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        // super.onBackPressed is not called, so this activity stays on the back stack under
        // MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal2);

        Random r = new Random();
        // nextInt(2) returns 0 or 1, so exactly one of the branches below always runs.
        videoChoice = r.nextInt(2);

        // Init ADS
        initiateADSApplovin();

        // getting the reference of both videoView and surfaceView
        VideoView vidView = findViewById(R.id.video);
        SurfaceView sv = findViewById(R.id.surfaceview);

        if(videoChoice == 1){
            vidView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.call2video));
        } else if(videoChoice == 0){
            vidView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.call2video));
        }

        vidView.start();
        // initializing the surfaceHolder and registering this activity as its callback
        surfaceHolder = sv.getHolder();
        // From here on, surfaceChanged and surfaceDestroyed drive opening and releasing the
        // camera.
        surfaceHolder.addCallback(this);

        // setting a particular type to the surface holder
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        vidView.setZOrderOnTop(false);
        // These calls place the camera surface above the video surface, so the self-view is drawn
        // over the clip and not hidden by it.
        sv.setZOrderOnTop(true);
        sv.setZOrderMediaOverlay(true);

        ImageButton cut = findViewById(R.id.c3_cut);

        // hanging the call. Moves to the next page
        cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop the camera preview
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
                // The next screen is started first, and a loaded interstitial is then shown over
                // it. If none is ready, or the SDK has not initialized yet, the user simply moves on.
                startActivity(new Intent(calllvideo202.this, lastvideo2022.class));

                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }
        });
    }

    @Override
    public void onPause(){
        super.onPause();
        // Stop the camera preview
        if (mCamera != null) {
            // This only stops the preview. The camera itself is released in surfaceDestroyed.
            mCamera.stopPreview();
        }
    }
    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // inbuilt method as it is inheriting surfaceHolder.Callback interface
    }

    /**
     * Opens and starts the camera only when CAMERA permission is granted. Without it the surface
     * stays blank and mCamera stays null.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // inbuilt method
        if (ContextCompat.checkSelfPermission(calllvideo202.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){

        // A second size or format change first releases the camera opened by the one before.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
        }
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT); // back camera : 0 | front camera : 1

        Camera.Parameters params = mCamera.getParameters();

        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

        // pick the largest supported preview size
        Camera.Size previewSize = previewSizes.get(0);

        // Starts from entry 0, so the size list must not be empty. On equal areas the earlier size
        // is kept. For example, 1280x720 (921,600 px) replaces 640x480 (307,200 px).
        for(int i=1; i<previewSizes.size(); i++) {
            if(previewSizes.get(i).width*previewSizes.get(i).height>previewSize.width*previewSize.height) {
                previewSize = previewSizes.get(i);
            }
        }
        params.setPreviewSize(previewSize.width, previewSize.height);

        // Rotates the displayed preview 90 degrees clockwise to suit a portrait screen. The
        // preview size chosen above is not changed.
        mCamera.setDisplayOrientation(90);

        mCamera.setParameters(params);
        try {
            // If binding fails, the trace is printed and startPreview below still runs.
            mCamera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing frees the camera for other apps. Setting it to null makes the other guards
        // skip stopPreview on a released camera.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
