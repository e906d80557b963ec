// Stand-in for AppLovin's AppLovinAdClickListener (stubs/): the user tapped a shown ad.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
