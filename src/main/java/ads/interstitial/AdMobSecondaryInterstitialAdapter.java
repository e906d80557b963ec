/*
 * Reuses the whole AdMob interstitial flow under its own name, taking a second set of ad unit ids
 * from AdConfig.interstitialGroup.admobSecondaryIds.
 */
package ads.interstitial;

import android.content.Context;

import app.parser.AdConfig;
import crypto.StringDecryptor;

import java.util.Map;

public class AdMobSecondaryInterstitialAdapter extends AdMobInterstitialAdapter {

    public AdMobSecondaryInterstitialAdapter(Context context, String group) {
        super(context, group);
    }

    /**
     * The parent constructor also calls this; returning false keeps the configured placement.
     */
    @Override
    public boolean shouldUseTestAds() {
        return false;
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getPlacements() {
        return AdConfig.interstitialGroup.admobSecondaryIds;
    }
}
