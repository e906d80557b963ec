// Stand-in for AppLovin's AppLovinAdDisplayListener (stubs/): an ad went on / off screen.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
