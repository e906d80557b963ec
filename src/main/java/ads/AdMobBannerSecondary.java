/*
 * AdMob banner variant that reads ad unit ids from the secondary AdMob table and reports its own
 * name. Loading, showing and recycling are inherited unchanged.
 */
package ads;

import android.content.Context;

import app.parser.AdConfig;
import crypto.StringDecryptor;

import java.util.Map;

public class AdMobBannerSecondary extends AdMobBanner {
    public AdMobBannerSecondary(Context context, String placement) {
        super(context, placement);
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfig.bannerEnvironmentGroup.admobSecondaryIds;
    }

    @Override
    public boolean shouldUseTestAds() {
        return false;
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }
}
