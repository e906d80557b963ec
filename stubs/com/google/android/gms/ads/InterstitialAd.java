// Stand-in for Google Mobile Ads' InterstitialAd (stubs/): loads when it has an ad unit id (fails
// with an invalid-request code otherwise) and, once loaded, show() plays it: opened then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        if (loading || loaded) {
            Log.i(TAG, "loadAd ignored unit=" + adUnitId + (loaded ? ": already loaded" : ": already loading"));
            return;
        }
        // The real InterstitialAd throws IllegalStateException when loadAd runs without an ad unit
        // id; this stub calls onAdFailedToLoad instead.
        final boolean fill = !TextUtils.isEmpty(adUnitId);
        Log.i(TAG, "loadAd unit=" + adUnitId + (fill ? " -> filled" : " -> failed: no ad unit id"));
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = fill;
                AdListener listener = adListener;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            Log.i(TAG, "show ignored unit=" + adUnitId + ": not loaded");
            return;
        }
        Log.i(TAG, "show unit=" + adUnitId);
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        // No screen is shown here: onAdOpened and onAdClosed fire back to back, while a real ad
        // closes when the user dismisses it.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
