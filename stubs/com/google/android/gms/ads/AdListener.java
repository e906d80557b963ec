// Stand-in for Google Mobile Ads' AdListener (stubs/): the callbacks an AdView or
// InterstitialAd delivers on the main thread. Every callback does nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
