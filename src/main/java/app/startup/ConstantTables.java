package app.startup;

import com.taltalor.solitaire.merge.card.R;

public class ConstantTables {
    // the networks the interstitial factory creates, in load order
    public static final int[] codeTable1 = {2, 3, 18, 9, 15};

    // the views of the banner holder that AdEnvironment.init takes
    public static final int[] codeTable2 = {R.id.ad_view};

    // the holder layouts that AdEnvironment.init takes
    public static final int[] codeTable3 = {R.layout.ad_banner_holder};
}
