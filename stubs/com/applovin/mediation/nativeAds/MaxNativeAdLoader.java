// Stand-in for the AppLovin MAX ad SDK: the native ad loader, which the app only declares.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
}
