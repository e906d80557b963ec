/*
 * Base for banners that route the framework's show(AdHolder) to showInHolder with an AdViewHolder.
 * The default showInHolder hands back to AdBase.show, so subclasses decide whether to call it.
 */
package ads;

import android.content.Context;

import adcore.AdBase;
import adcore.AdHolder;

public abstract class BaseBannerAd extends AdBase {
    @Override
    public void show(AdHolder holder) {
        showInHolder((AdViewHolder) holder);
    }

    public BaseBannerAd(Context context, String placement) {
        super(context, placement);
    }

    public void showInHolder(AdViewHolder adViewHolder) {
        super.show(adViewHolder);
    }
}
