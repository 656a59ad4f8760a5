/*
 * Runs an incoming-call screen with a ringtone that loops from creation until the user accepts,
 * declines or presses back. Each of those three exits stops the player before starting the next
 * screen: firstvideo202 on accept, MainActivity otherwise. The banner and interstitial are set up
 * only after AppLovin reports itself initialized. Every handler uses the one MediaPlayer: onPause
 * and onResume pass the ringing state between them through ringPaused, and onDestroy releases the
 * player.
 */
package com.zalnovan.talkingcalling;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class callvideo2022 extends AppCompatActivity {

    private MaxAdView adView;
    private MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    ImageButton acceptButton;
    ImageButton declineButton;
    /**
     * Created in onCreate. Every exit path below calls stop on it, and onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * True while onPause holds the ringtone paused, so that onResume rings again.
     */
    boolean ringPaused;

    /**
     * Creates the banner, sizes it to full screen width and the banner_height dimension, and
     * appends it to the adLayout container before loading it; it is called only from the SDK
     * initialization callback.
     */
    private void LoadBannerAd ()
    {
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

        // All callbacks are empty, so nothing in this activity reacts to a banner that fails to
        // load or display.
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

        LinearLayout rootView = findViewById( R.id.adLayout );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }
    /**
     * Creates the interstitial, attaches its listener and starts the first load; the field stays
     * null until the SDK callback runs this method.
     */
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
                // Reloads after each dismissal so a fresh ad is ready for the next show; this
                // listener does not retry a failed load.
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
        // The mediation provider is set before initializeSdk, and both ad loads wait in the
        // callback until initialization has finished.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ADS
                LoadBannerAd();
                LoadInterstitialAd();
            }
        } );
    }

    @Override
    public void onBackPressed() {
        // Stopping here, as in both button handlers, leaves isPlaying false, so the onPause that
        // follows does not set ringPaused and the ringtone stays silent if the user comes back.
        mediaPlayer.stop();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callin1);

        // Init ADS
        initiateADSApplovin();

        acceptButton = findViewById(R.id.c1_acc);
        declineButton = findViewById(R.id.c1_dec);

        // create returns a player that is already prepared, so start can follow at once;
        // setLooping after start still applies to the current playback, so the tone repeats until
        // stop or pause.
        mediaPlayer = MediaPlayer.create(this, R.raw.sound1);
        mediaPlayer.start();

        // loop
        mediaPlayer.setLooping(true);

        // move on to call video page 1
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mediaPlayer.stop();
                startActivity(new Intent(callvideo2022.this, firstvideo202.class));
            }
        });

        // move to HOMEPAGE
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mediaPlayer.stop();
                startActivity(new Intent(callvideo2022.this, MainActivity.class));
            }
        });
    }



    @Override
    public void onPause(){
        super.onPause();
        // Leaving the screen unanswered, as when the user goes home, pauses the ringtone.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ringPaused = true;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Only a ringtone paused by onPause is restarted; one stopped by accept, decline or back
        // stays stopped.
        if (ringPaused) {
            ringPaused = false;
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // A released player can no longer be used, so no handler may touch mediaPlayer once the
        // activity is destroyed.
        mediaPlayer.release();
    }
}
