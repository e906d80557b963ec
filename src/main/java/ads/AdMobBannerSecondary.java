package ads;

import android.content.Context;

import adconfig.AdConfig;
import text.StringDecryptor;

import java.util.Map;

public class AdMobBannerSecondary extends AdMobBanner {
    public AdMobBannerSecondary(Context context, String str) {
        super(context, str);
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfig.defaults.admobSecondaryIds;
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
