package app.startup;

import com.taltalor.solitaire.merge.card.R;

/**
 * Network ids as AdTypes.fromName gives them: 2 facebook, 3 admob, 18 admob2, 9 applovin, 15
 * ironsource.
 */
public class ConstantTables {
    // the networks the interstitial factory creates, in load order
    public static final int[] interstitialNetworks = {2, 3, 18, 9, 15};

    // the views of the banner holder that AdEnvironment.init takes
    public static final int[] bannerViewIds = {R.id.ad_view};

    // the holder layouts that AdEnvironment.init takes
    public static final int[] bannerLayoutIds = {R.layout.ad_banner_holder};
}
