// Stand-in for Facebook Audience Network's InterstitialAd (stubs/): loads when it has a placement
// id (fails otherwise) and, once loaded, show() plays it: displayed, impression, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class InterstitialAd implements Ad {
    private static final String TAG = "InterstitialAd";

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        final boolean fill = !TextUtils.isEmpty(placementId);
        Log.i(TAG, "loadAd placement=" + placementId + (fill ? " -> filled" : " -> failed: no placement id"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded(InterstitialAd.this);
                } else {
                    adListener.onError(InterstitialAd.this, AdError.noPlacementId());
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            Log.i(TAG, "show ignored placement=" + placementId + ": not loaded");
            return;
        }
        Log.i(TAG, "show placement=" + placementId);
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onLoggingImpression(InterstitialAd.this);
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
