// Stand-in for AppLovin's AppLovinAd (stubs/): an ad delivered by AppLovinAdService, to be shown once.
package com.applovin.sdk;

public interface AppLovinAd {
}
