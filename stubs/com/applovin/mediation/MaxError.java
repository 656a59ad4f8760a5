// Stand-in for the AppLovin MAX ad SDK: why an ad failed. The stand-in ads never fail.
package com.applovin.mediation;

public interface MaxError {
}
