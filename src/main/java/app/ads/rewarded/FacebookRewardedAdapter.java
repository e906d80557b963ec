/*
 * Wraps a Facebook Audience Network rewarded video ad as an AdAdapter. The constructor builds one
 * listener that maps each SDK callback to a notify event, calling it directly on the callback's
 * thread. loadAd creates the RewardedVideoAd on first use with placementId, attaches that listener
 * and requests an ad. showAd shows the ad only when the SDK reports it loaded.
 */
package app.ads.rewarded;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import adapters.AdAdapter;
import app.parser.AdConfig;
import app.limit.Logger;
import crypto.StringDecryptor;

public class FacebookRewardedAdapter extends AdAdapter {
    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoAdListener adListener;
    private String TAG = StringDecryptor.decrypt(new byte[]{}, "");
    private final boolean muted = false;

    public FacebookRewardedAdapter(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        setSourceName(StringDecryptor.decrypt(new byte[]{}, ""));
        adListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                // Completion of the video counts as earning the reward.
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                notifyRewarded();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The impression log callback is used as the shown event.
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                notifyShown();
            }

            @Override
            public void onRewardedVideoClosed() {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                notifyClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Every SDK error is reported through notifyLoadFailed with the SDK's code and
                // message, whatever stage it comes from.
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, "") + adError.getErrorCode() + adError.getErrorMessage());
                notifyLoadFailed(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                notifyLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                notifyClicked();
            }
        };
    }

    @Override
    public String getAdUnitId() {
        // Looked up by configKey in the rewarded group's Facebook id table, rather than taken from
        // the constructor's adUnitId.
        return AdConfig.rewardedGroup.facebookIds.get(configKey);
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public void showAd() {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isAdReady() {
        // Checks the inherited adLoaded flag, while loadAd and showAd ask the SDK through
        // isAdLoaded.
        return rewardedVideoAd != null && adLoaded;
    }

    @Override
    public void loadAd() {
        if (isEnabled() && !loading) {
            // An ad the SDK already holds as loaded is reported again, without a new request.
            if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                Logger.v(getName(), getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                notifyLoaded();
                return;
            }

            super.loadAd();

            // The ad object is built once, with its listener attached before the first load, and
            // every later load reuses it.
            if (rewardedVideoAd == null) {
                rewardedVideoAd = new RewardedVideoAd(activity, placementId);
                rewardedVideoAd.setAdListener(adListener);
            }

            try {
                rewardedVideoAd.loadAd();
            } catch (Exception e) {
                // load errors are ignored here
            }


            // Reached even when loadAd threw above, so a load start is always reported after the
            // guards pass.
            notifyLoadStarted();
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }
}
