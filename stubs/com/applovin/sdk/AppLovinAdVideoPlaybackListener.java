// Stand-in for AppLovin's AppLovinAdVideoPlaybackListener (stubs/): video start / end of a shown ad.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
