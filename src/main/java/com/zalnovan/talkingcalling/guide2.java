/*
 * Shows the second guide page, whose next button leads to guide3 only by way of an interstitial.
 * The AppLovin SDK gets an empty initialization callback, and the ad begins loading in onCreate
 * straight after it, with no wait. While no ad is ready, taps are ignored. When an ad is ready, a
 * tap shows it and then starts the next page. The listener reloads after a dismissal and retries a
 * failed load, so the button can become active again.
 */
package com.zalnovan.talkingcalling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class guide2 extends AppCompatActivity {
    private MaxInterstitialAd interstitialAd;
    ImageButton nextButton;

    /**
     * Runs in onCreate before the button is wired, so the field is set by the time any click
     * arrives and needs no null check.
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
                // Replaces the dismissed ad so that returning to this page can advance again once
                // the new load finishes.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // A failed load is tried again after three seconds, so that a later tap can still
                // advance.
                new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialAd.loadAd(), 3000);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        };
        interstitialAd.setListener(listener);
        interstitialAd.loadAd();
    }

    public void OpenNextPage()
    {
        startActivity(new Intent(this, guide3.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide2page);

        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        LoadInterstitialAd();

        nextButton = findViewById(R.id.nextaton2);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: after one failed load, the retry fires 3000 ms later; until it
                // succeeds, isReady stays false and taps do nothing, and after that a tap shows
                // the ad and opens guide3.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    OpenNextPage();
                }
            }
        });
    }
}
