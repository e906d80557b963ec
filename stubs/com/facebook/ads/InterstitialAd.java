// Stand-in for Facebook Audience Network's InterstitialAd (stubs/): loads when it has a placement
// id (fails otherwise) and, once loaded, show() plays it: displayed, impression, then dismissed.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd extends FullScreenAd {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        super("InterstitialAd", placementId);
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    AdListener listener() {
        return adListener;
    }

    @Override
    Runnable[] play() {
        return new Runnable[]{
                new Runnable() {
                    @Override
                    public void run() {
                        adListener.onInterstitialDisplayed(InterstitialAd.this);
                        adListener.onLoggingImpression(InterstitialAd.this);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        adListener.onInterstitialDismissed(InterstitialAd.this);
                    }
                }};
    }
}
