// Stand-in for AppLovin's AppLovinAdSize (stubs/): the kind of ad asked of AppLovinAdService.
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL");

    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
