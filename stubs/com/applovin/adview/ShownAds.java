// Part of the AppLovin stand-in (stubs/): remembers which delivered ads were already shown, since
// an AppLovin ad is shown at most once.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class ShownAds {
    private static final Map<AppLovinAd, Boolean> shown =
            Collections.synchronizedMap(new WeakHashMap<AppLovinAd, Boolean>());

    private ShownAds() {
    }

    /** Marks the ad as shown; false when it is null or was shown before. */
    static boolean claim(AppLovinAd ad) {
        return ad != null && shown.put(ad, Boolean.TRUE) == null;
    }

    static boolean isShown(AppLovinAd ad) {
        return shown.containsKey(ad);
    }
}
