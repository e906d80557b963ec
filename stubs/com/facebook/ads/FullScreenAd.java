// Stand-in for Audience Network's full-screen ads (stubs/), what InterstitialAd and RewardedVideoAd
// share: loads when it has a placement id (fails otherwise); show() plays a loaded ad once; a destroyed
// ad loads and plays no more.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

abstract class FullScreenAd implements Ad {
    private final String tag;
    private final String placementId;
    private boolean loaded;
    private boolean destroyed;

    FullScreenAd(String tag, String placementId) {
        this.tag = tag;
        this.placementId = placementId;
    }

    abstract AdListener listener();

    // the callbacks of one play, each delivered in its turn on the main looper
    abstract Runnable[] play();

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        final boolean fill = !TextUtils.isEmpty(placementId);
        Log.i(tag, "loadAd placement=" + placementId + (fill ? " -> filled" : " -> failed: no placement id"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill && !destroyed;
                AdListener adListener = listener();
                if (adListener == null || destroyed) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded(FullScreenAd.this);
                } else {
                    adListener.onError(FullScreenAd.this, AdError.noPlacementId());
                }
            }
        });
    }

    /**
     * Returns nothing here; Audience Network's show() returns a boolean saying whether the ad was
     * shown.
     */
    public void show() {
        if (!loaded) {
            Log.i(tag, "show ignored placement=" + placementId + ": not loaded");
            return;
        }
        Log.i(tag, "show placement=" + placementId);
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        for (final Runnable step : play()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener() != null && !destroyed) {
                        step.run();
                    }
                }
            });
        }
    }

    public void destroy() {
        Log.i(tag, "destroy placement=" + placementId);
        destroyed = true;
        loaded = false;
    }
}
