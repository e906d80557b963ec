// Stand-in for AppLovin's AppLovinAdLoadListener (stubs/): result of an ad load, on the main thread.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
