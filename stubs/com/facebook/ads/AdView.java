// Stand-in for Facebook Audience Network's AdView (stubs/): a banner View that fills a request
// when it has a placement id and fails it otherwise; callbacks are posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private static final String TAG = "AdView";

    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        if (adSize != null) {
            setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (destroyed) {
            Log.w(TAG, "loadAd ignored: view destroyed");
            return;
        }
        // Fill depends only on a non-empty placement id, with no network request; the real
        // Audience Network AdView fetches an ad and can report a no-fill error even for a valid
        // id.
        final boolean fill = !TextUtils.isEmpty(placementId);
        Log.i(TAG, "loadAd placement=" + placementId + " size=" + adSize + (fill ? " -> filled" : " -> failed: no placement id"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (destroyed || listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, AdError.noPlacementId());
                }
            }
        });
    }

    public void destroy() {
        Log.i(TAG, "destroy placement=" + placementId);
        destroyed = true;
        adListener = null;
    }
}
