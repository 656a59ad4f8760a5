// Stand-in for the AppLovin MAX ad SDK: what initialization hands to its listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
