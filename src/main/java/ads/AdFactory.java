/*
 * Picks a banner implementation from a numeric network id and wraps layout views in AdViewHolder.
 * Only non-native requests get a banner; every path with nativeAd true ends by returning null, as
 * does any unknown id.
 */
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
    public AdBase createBanner(Context context, int network, String placement, boolean nativeAd) {
        if (network != 15) {
            // Breaking out of this block (case 2) skips both AdMob returns and lands on the
            // Facebook check. Id 18 bypasses the switch and reaches the secondary AdMob check, and
            // id 3 returns the primary AdMob banner.
            admob:
            {
                if (network != 18) {
                    switch (network) {
                        case 2:
                            break admob;
                        case 3:
                            if (!nativeAd) {
                                return new AdMobBanner(context, placement);
                            }
                            break;
                        default:
                            return null;
                    }
                }
                if (!nativeAd) {
                    return new AdMobBannerSecondary(context, placement);
                }
            }
            if (!nativeAd) {
                return new FacebookBanner(context, placement);
            }
        }
        if (!nativeAd) {
            return new PlatformBanner(context, placement);
        }
        return null;
    }

    @Override
    public AdHolder createHolder(AdEnvironment adEnvironment, View view, boolean nativeAd) {
        return new AdViewHolder(adEnvironment, view, nativeAd);
    }
}
