// Stand-in for the AppLovin MAX ad SDK: an ad that loaded.
package com.applovin.mediation;

public interface MaxAd {
}
