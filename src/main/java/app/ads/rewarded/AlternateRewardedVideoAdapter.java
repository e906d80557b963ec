/*
 * Rewarded video adapter that keeps the parent's loading and listener flow but takes its ad unit
 * from the secondary ID map of the rewarded config group, looked up by configKey.
 */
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
	public boolean hasFixedUnitId() {
		return false;
	}

	@Override
	public String getName() {
		return StringDecryptor.decrypt(new byte[]{}, "");
	}

	@Override
	public String getAdUnitId() {
		// hasFixedUnitId returns false in this class, so the secondary map lookup is the branch
		// that runs.
		if (hasFixedUnitId())
			return StringDecryptor.decrypt(new byte[]{}, "");
		else
			return AdConfig.rewardedGroup.admobSecondaryIds.get(configKey);
	}

}
