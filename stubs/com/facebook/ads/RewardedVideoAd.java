// Stand-in for Facebook Audience Network's RewardedVideoAd (stubs/): loads when it has a placement
// id (fails otherwise) and, once loaded, show() plays it: impression, completed (reward), closed.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd extends FullScreenAd {
    private RewardedVideoAdListener adListener;

    public RewardedVideoAd(Context context, String placementId) {
        super("RewardedVideoAd", placementId);
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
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
                        adListener.onLoggingImpression(RewardedVideoAd.this);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        adListener.onRewardedVideoCompleted();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        adListener.onRewardedVideoClosed();
                    }
                }};
    }
}
