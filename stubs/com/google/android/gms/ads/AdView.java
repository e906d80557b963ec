// Stand-in for Google Mobile Ads' AdView (stubs/): a banner View that fills a request when it has
// an ad unit id and fails it (invalid request) otherwise; callbacks are posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            Log.w(TAG, "loadAd ignored: view destroyed");
            return;
        }
        final String unit = adUnitId;
        // Google Mobile Ads throws IllegalStateException from loadAd when the ad size or ad unit
        // id is unset; this stub reports a missing id through onAdFailedToLoad instead and accepts
        // a null size.
        final boolean fill = !TextUtils.isEmpty(unit);
        Log.i(TAG, "loadAd unit=" + unit + " size=" + adSize + (fill ? " -> filled" : " -> failed: no ad unit id"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (destroyed || listener == null) {
                    return;
                }
                if (fill) {
                    applySize();
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void destroy() {
        Log.i(TAG, "destroy unit=" + adUnitId);
        destroyed = true;
        adListener = null;
        removeAllViews();
    }

    private void applySize() {
        if (adSize == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }
}
