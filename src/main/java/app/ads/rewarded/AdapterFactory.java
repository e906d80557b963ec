/*
 * Maps a numeric ad type code to the matching rewarded-video adapter for the given activity and ad
 * unit, so callers can build network adapters without naming their classes.
 */
package app.ads.rewarded;

import android.app.Activity;

import adapters.AdAdapter;
import adapters.AdAdapterFactory;

public class AdapterFactory extends AdAdapterFactory {
    @Override
    public AdAdapter createAdapter(Activity activity, int adType, String adUnitId) {
        // Codes must match exactly: 2 gives the Facebook adapter, 9 AppLovin and 15 IronSource,
        // while 3 and 18 give RewardedVideoAdapter and AlternateRewardedVideoAdapter.
        switch (adType) {
            case 2://FAN
                return new FacebookRewardedAdapter(activity, adUnitId);
            case 3:
                return new RewardedVideoAdapter(activity, adUnitId);
            case 18:
                return new AlternateRewardedVideoAdapter(activity, adUnitId);
            case 9://APPLOVIN
                return new AppLovinRewardedAdapter(activity, adUnitId);
            case 15:
                return new IronSourceRewardedAdapter(activity, adUnitId);
        }

        // Any other code, such as 4, falls through to null, so callers must check the result.
        return null;
    }
}
