// Stand-in for the AppLovin MAX ad SDK: why an ad failed. It holds no details.
package com.applovin.mediation;

public interface MaxError {
}
