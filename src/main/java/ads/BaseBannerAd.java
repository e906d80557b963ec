package ads;

import android.content.Context;

import adcore.AdBase;
import adcore.AdHolder;

public abstract class BaseBannerAd extends AdBase {
    @Override
    public void show(AdHolder holder) {
        showInHolder((AdViewHolder) holder);
    }

    public BaseBannerAd(Context context, String str) {
        super(context, str);
    }

    public void showInHolder(AdViewHolder adViewHolder) {
        super.show(adViewHolder);
    }
}
