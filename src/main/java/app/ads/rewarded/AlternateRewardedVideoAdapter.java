package app.ads.rewarded;

import android.app.Activity;

import crypto.StringDecryptor;
import app.parser.AdConfig;

public class AlternateRewardedVideoAdapter extends RewardedVideoAdapter {

	public AlternateRewardedVideoAdapter(Activity activity, String adId) {
		super(activity, adId);
		setSourceName(StringDecryptor.decrypt(new byte[]{}, ""));
	}

	@Override
	public boolean hasFixedName() {
		return false;
	}

	@Override
	public String getName() {
		return StringDecryptor.decrypt(new byte[]{}, "");
	}

	@Override
	public String getAdUnitId() {
		if (hasFixedName())
			return StringDecryptor.decrypt(new byte[]{}, "");
		else
			return AdConfig.interstitialGroup.typeEighteenIds.get(configKey);
	}

}
