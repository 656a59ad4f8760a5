/*
 * Runs an in-call screen: a chronometer starts counting and a recorded voice clip plays when the
 * activity is created. Hanging up stops the clip, opens lastvideo2022 and then shows an
 * interstitial over it if one has loaded. The other public methods take a View, the shape of click
 * handlers, and act as call controls; only the speaker toggle changes audio, through the player
 * volume, while the rest flip a flag or just show a toast.
 */
package com.zalnovan.talkingcalling;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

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

public class firstvideo202 extends AppCompatActivity {

    private MaxAdView adView;
    private MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    private ImageButton cut;
    private Chronometer mChronometer;
    MediaPlayer mediaPlayer;

    /**
     * Toggle flags kept at 0 or 1: micOn 1 means the microphone is shown as on, and speakerMuted 1
     * means the player is silenced.
     */
    int micOn = 1;
    int speakerMuted = 0;

    /**
     * Adds a full-width banner of banner_height to adLayout and loads it; it is called only from
     * the SDK initialization callback.
     */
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

        LinearLayout rootView = findViewById( R.id.adLayout );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }
    private void LoadInterstitialAd()
    {
        // The field is assigned only here, after the SDK is initialized, which is why the hang-up
        // handler checks it for null.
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
                // Loads another ad after dismissal so one is ready again; this listener does not
                // retry a failed load.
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
                LoadInterstitialAd();
            }
        } );
    }

    @Override
    public void onBackPressed() {
        // Back stops the clip and opens MainActivity; a stopped player has to be prepared again
        // before it can play.
        mediaPlayer.stop();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one1);

        // Init ADS
        initiateADSApplovin();

        mChronometer = findViewById(R.id.chronometer);
        // No base is set before start, so the display counts from the chronometer's default base.
        mChronometer.start();

        mediaPlayer = MediaPlayer.create(this, R.raw.appelvoice);
        // Looping is not enabled, so the clip plays once and the chronometer keeps running after
        // it ends.
        mediaPlayer.start();

        cut = findViewById(R.id.c1_cut);

        // hanging up the call. Moves to the last page
        cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the clip before leaving keeps it from playing on under the next screen.
                mediaPlayer.stop();
                // The next screen is started first, and a loaded interstitial is then shown over
                // it. If none is ready, or the SDK has not initialized yet, the user just moves on.
                startActivity(new Intent(firstvideo202.this, lastvideo2022.class));

                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }
        });
    }

    @Override
    public void onPause(){
        // Nothing here pauses the clip, so it keeps playing while the activity is in the
        // background, until hang-up, back or onDestroy.
        super.onPause();

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Releases the player; every handler that uses mediaPlayer has to run before this point.
        mediaPlayer.release();
    }

    public void vol_max(View view) {
        // Only shows a toast; no volume is changed.
        Toast.makeText(firstvideo202.this,"Volume max",Toast.LENGTH_SHORT).show();
    }

    public void speaker(View view) {
        // Switches between silent and full volume: starting from 0, the flag becomes 1 and
        // setVolume(0, 0) silences both channels; the next tap sets the flag back to 0 and
        // restores 1.0 on each channel.
        if(speakerMuted == 0){
            speakerMuted = 1;
            mediaPlayer.setVolume(0, 0);
            Toast.makeText(firstvideo202.this,"Speaker OFF",Toast.LENGTH_SHORT).show();
        } else{
            speakerMuted = 0;
            mediaPlayer.setVolume(1, 1);
            Toast.makeText(firstvideo202.this,"Speaker ON",Toast.LENGTH_SHORT).show();
        }
    }

    public void mute(View view) {
        // Flips micOn between 1 and 0 and shows the matching toast; no audio setting changes.
        if(micOn == 1){
            micOn = 0;
            Toast.makeText(firstvideo202.this,"Microphone OFF",Toast.LENGTH_SHORT).show();
        } else{
            micOn = 1;
            Toast.makeText(firstvideo202.this,"Microphone ON",Toast.LENGTH_SHORT).show();
        }
    }

    public void bluetooth(View view) {
        // Always shows the same toast, whatever devices are present.
        Toast.makeText(firstvideo202.this,"No devices detected",Toast.LENGTH_SHORT).show();
    }
}
