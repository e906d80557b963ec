package app.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import crypto.StringDecryptor;
import log.Logger;
import config.AdConfig;
import ads.AdAdapter;

public class RewardedVideoAdapter extends AdAdapter {
	private final String TAG = StringDecryptor.decrypt(new byte[]{}, "");

	public RewardedVideoAdapter(Activity activity, String adId) {
		super(activity, adId);
		setAdType(StringDecryptor.decrypt(new byte[]{}, ""));
	}

	@Override
	public String getPlacementId() {
		if (hasFixedName())
			return StringDecryptor.decrypt(new byte[]{}, "");
		else
			return AdConfig.instance.primaryAdIds.get(adKey);

	}

	@Override
	public String getName() {
		return StringDecryptor.decrypt(new byte[]{}, "");
	}

	private RewardedVideoAd rewardedVideoAd;

	@Override
	public void show() {
		if (isReady()) {
			rewardedVideoAd.show();
		} else
			Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));

	}

	@Override
	public boolean isReady() {
		return rewardedVideoAd != null && loaded;
	}

	@Override
	public void load() {
		if (!isEnabled() || loading)
			return;

		if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
			Logger.v(getName(), getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			onLoaded();
		} else {
			super.load();
			if (rewardedVideoAd == null) {
				rewardedVideoAd = MobileAds
						.getRewardedVideoAdInstance(context);
				rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoListener);
			}
			rewardedVideoAd.loadAd(adUnitId,
					new AdRequest.Builder().build());

			onLoadStarted();
		}
	}

	private RewardedVideoAdListener rewardedVideoListener = new RewardedVideoAdListener() {
		@Override
		public void onRewardedVideoAdLoaded() {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			onLoaded();
		}

		@Override
		public void onRewardedVideoAdOpened() {  /** 广告显示了  */
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			onOpened();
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
			onClosed();
		}

		@Override
		public void onRewarded(RewardItem rewardItem) {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			RewardedVideoAdapter.this.onRewarded();
		}

		@Override
		public void onRewardedVideoAdLeftApplication() { /** 点击了广告 */
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			onClicked();
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int i) {
			Logger.e(StringDecryptor.decrypt(new byte[]{}, ""),
					StringDecryptor.decrypt(new byte[]{}, "") + getName() + StringDecryptor.decrypt(new byte[]{}, ""));
			onLoadFailed(i, "");

		}

		@Override
		public void onRewardedVideoCompleted() { /** 广告显示完毕 */
		}

	};
	public boolean hasFixedName() {
		return false;
	}
}
