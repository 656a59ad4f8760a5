/*
 * Checks, for each call screen, that setup puts a full-width banner of the resource height first
 * in the ad layout and leaves that screen's interstitial loaded.
 */
package com.zalnovan.talkingcalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyCallScreenShowsABannerAndLoadsAnInterstitial() {
        // Every media resource is given a one-second length before any screen is built, so media
        // the screens prepare during setup has a known length.
        App.allowMedia();
        for (Class<? extends Activity> screen :
                List.of(callvideo2022.class, firstvideo202.class, calllvideo202.class)) {
            Activity call = Robolectric.setupActivity(screen);
            LinearLayout adLayout = call.findViewById(R.id.adLayout);
            ViewGroup.LayoutParams banner = adLayout.getChildAt(0).getLayoutParams();
            assertTrue(adLayout.getChildAt(0) instanceof MaxAdView);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.width);
            assertEquals(call.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.height);
            // The screen's simple name is the failure message, so a failing run names the screen
            // whose interstitial was not ready.
            assertTrue(screen.getSimpleName(), App.interstitial(call).isReady());
        }
    }
}
