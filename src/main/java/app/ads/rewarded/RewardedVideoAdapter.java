/*
 * Wraps a Google Mobile Ads rewarded video ad in the AdAdapter lifecycle. loadAd creates one
 * RewardedVideoAd per adapter on first use, attaches the listener field and requests an ad for the
 * inherited placementId. The listener's callbacks then report load, show, reward, click, close and
 * failure back through the base class notify methods. isAdReady and showAd rely on both that
 * instance and the inherited adLoaded flag.
 */
package app.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import crypto.StringDecryptor;
import app.limit.Logger;
import app.parser.AdConfig;
import adapters.AdAdapter;

public class RewardedVideoAdapter extends AdAdapter {
	private final String TAG = StringDecryptor.decrypt(new byte[]{}, "");

	public RewardedVideoAdapter(Activity activity, String adId) {
		super(activity, adId);
		setSourceName(StringDecryptor.decrypt(new byte[]{}, ""));
	}

	@Override
	public String getAdUnitId() {
		// A subclass that returns true from hasFixedUnitId gets the fixed ID instead of the config
		// lookup by configKey.
		if (hasFixedUnitId())
			return StringDecryptor.decrypt(new byte[]{}, "");
		else
			return AdConfig.rewardedGroup.admobIds.get(configKey);

	}

	@Override
	public String getName() {
		return StringDecryptor.decrypt(new byte[]{}, "");
	}

	/**
	 * Created lazily in loadAd and reused by later loads, so the listener is attached only once.
	 */
	private RewardedVideoAd rewardedVideoAd;

	@Override
	public void showAd() {
		// Both the ad instance and the inherited adLoaded flag must be set, otherwise only a log
		// line is written.
		if (isAdReady()) {
			rewardedVideoAd.show();
		} else
			Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));

	}

	@Override
	public boolean isAdReady() {
		return rewardedVideoAd != null && adLoaded;
	}

	@Override
	public void loadAd() {
		// Disabled adapters and loads already in flight return at once, so overlapping calls never
		// issue a second request.
		if (!isEnabled() || loading)
			return;

		// An instance that already holds a loaded ad is reported as loaded right away, with no new
		// request.
		if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
			Logger.v(getName(), getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			notifyLoaded();
		} else {
			// Base-class load bookkeeping runs before the request is issued and before
			// notifyLoadStarted.
			super.loadAd();
			if (rewardedVideoAd == null) {
				rewardedVideoAd = MobileAds
						.getRewardedVideoAdInstance(activity);
				rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoListener);
			}
			// The request is built from empty builder defaults, with no extra targeting.
			rewardedVideoAd.loadAd(placementId,
					new AdRequest.Builder().build());

			notifyLoadStarted();
		}
	}

	/**
	 * Each callback logs, and every callback except started and completed forwards its event to
	 * the matching base-class notification.
	 */
	private RewardedVideoAdListener rewardedVideoListener = new RewardedVideoAdListener() {
		@Override
		public void onRewardedVideoAdLoaded() {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			notifyLoaded();
		}

		@Override
		public void onRewardedVideoAdOpened() {  /** 广告显示了  */
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			notifyShown();
		}

		@Override
		public void onRewardedVideoStarted() {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
		}

		@Override
		public void onRewardedVideoAdClosed() { /** 广告关闭了 */
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			notifyClosed();
		}

		@Override
		public void onRewarded(RewardItem rewardItem) {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			RewardedVideoAdapter.this.notifyRewarded();
		}

		@Override
		public void onRewardedVideoAdLeftApplication() { /** 点击了广告 */
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			notifyClicked();
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int i) {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			// The SDK's integer error code is passed through with an empty message.
			notifyLoadFailed(i, "");

		}

		@Override
		public void onRewardedVideoCompleted() { /** 广告显示完毕 */
		}

	};
	public boolean hasFixedUnitId() {
		return false;
	}
}
