package ads;

import android.content.Context;
import android.view.View;

import adcore.AdBase;
import adcore.AdEnvironment;
import adcore.AdFactoryBase;
import adcore.AdHolder;

public class AdFactory extends AdFactoryBase {
    // Network ids 3 and 18 are AdMob, 2 is Facebook, 15 is the platform banner.
    @Override
    public AdBase createBanner(Context context, int i, String str, boolean z) {
        if (i != 15) {
            admob:
            {
                if (i != 18) {
                    switch (i) {
                        case 2:
                            break admob;
                        case 3:
                            if (!z) {
                                return new AdMobBanner(context, str);
                            }
                            break;
                        default:
                            return null;
                    }
                }
                if (!z) {
                    return new AdMobBannerSecondary(context, str);
                }
            }
            if (!z) {
                return new FacebookBanner(context, str);
            }
        }
        if (!z) {
            return new PlatformBanner(context, str);
        }
        return null;
    }

    @Override
    public AdHolder createHolder(AdEnvironment adEnvironment, View view, boolean z) {
        return new AdViewHolder(adEnvironment, view, z);
    }
}
