// Stand-in for Facebook Audience Network's RewardedVideoAd (stubs/): loads when it has a placement
// id (fails otherwise) and, once loaded, show() plays it: impression, completed (reward), closed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class RewardedVideoAd implements Ad {
    private static final String TAG = "RewardedVideoAd";

    private final String placementId;
    private RewardedVideoAdListener adListener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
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
                    adListener.onAdLoaded(RewardedVideoAd.this);
                } else {
                    adListener.onError(RewardedVideoAd.this, AdError.noPlacementId());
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
                    adListener.onLoggingImpression(RewardedVideoAd.this);
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onRewardedVideoCompleted();
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onRewardedVideoClosed();
                }
            }
        });
    }
}
