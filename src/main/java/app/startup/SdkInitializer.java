/*
 * Sets up interstitial ads. At class load it creates three placement keys, adds them to
 * interstitialPlacements, and maps them to per-network unit ids in AdConfig.interstitialGroup and
 * ironSourcePlacements. init starts InterstitialAds with the network table, sets an adapter
 * factory and attaches a listener. The listener logs callbacks and sends load, show and click
 * events to AnalyticsReporter. A shown ad also records Analytics events, with an extra one for new
 * users.
 */
package app.startup;

import android.content.Context;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048App;

import ads.interstitial.InterstitialAdapterFactory;
import analytics.Analytics;
import app.limit.Logger;
import app.module.AppModule;
import app.parser.AdConfig;
import app.parser.AnalyticsReporter;
import crypto.StringDecryptor;
import fullscreen.AdInfo;
import fullscreen.AdListener;
import interstitial.InterstitialAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkInitializer {
    static int[] interstitialNetworks;

    static {
        // Shares the ConstantTables array by reference, so changing an element here also changes
        // the table.
        interstitialNetworks = ConstantTables.interstitialNetworks;
    }

    static String keyPrimary =  StringDecryptor.decrypt(new byte[]{}, "");

    public static String appKey = StringDecryptor.decrypt(new byte[]{}, "");

    static String keySecondary = StringDecryptor.decrypt(new byte[]{}, "");

    static String keyTertiary = StringDecryptor.decrypt(new byte[]{}, "");

    /**
     * Holds the keys in insertion order: primary, secondary, tertiary.
     */
    public static List<String> interstitialPlacements = new ArrayList<>();
    public static HashMap<String,String> valueMap = new HashMap();
    public static String tag =  StringDecryptor.decrypt(new byte[]{}, "");;

    /**
     * This map is separate from AdSettings.ironSourcePlacements even though the name is the same.
     */
    public static Map<String, String> ironSourcePlacements = new HashMap<>();

    static {
        // Static initializers run in textual order, so the three key fields above are already
        // assigned here. Moving this block above them would add nulls to the list and use null as
        // a map key.
        interstitialPlacements.add(keyPrimary);
        interstitialPlacements.add(keySecondary);
        interstitialPlacements.add(keyTertiary);


        AdConfig.interstitialGroup.facebookIds.put(keyPrimary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.interstitialGroup.facebookIds.put(keySecondary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.interstitialGroup.facebookIds.put(keyTertiary,StringDecryptor.decrypt(new byte[]{}, ""));

        AdConfig.interstitialGroup.admobIds.put(keyPrimary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.interstitialGroup.admobIds.put(keySecondary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.interstitialGroup.admobIds.put(keyTertiary,StringDecryptor.decrypt(new byte[]{}, ""));

        // Only the secondary and tertiary keys get entries in this map, so a get for keyPrimary
        // here returns null.
        AdConfig.interstitialGroup.admobSecondaryIds.put(keySecondary,StringDecryptor.decrypt( new byte[]{}, ""));
        AdConfig.interstitialGroup.admobSecondaryIds.put(keyTertiary,StringDecryptor.decrypt(new byte[]{}, ""));

        ironSourcePlacements.put(keyPrimary,StringDecryptor.decrypt( new byte[]{}, ""));

        ironSourcePlacements.put(keySecondary,StringDecryptor.decrypt( new byte[]{}, ""));

        ironSourcePlacements.put(keyTertiary,StringDecryptor.decrypt( new byte[]{}, ""));


    }


    public static void init(Context context) {
        // The network table is given to InterstitialAds.init before the factory and listener are
        // set, which is the reverse of AdSettings.init.
        InterstitialAds.init(context,interstitialNetworks);
        InterstitialAds.setAdapterFactory(new InterstitialAdapterFactory());
        InterstitialAds.setListener(new AdListener() {
            @Override
            public void onAdLoaded(AdInfo info) {

                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), info.getName() + StringDecryptor.decrypt(new byte[]{}, "") + info.getPlacementId());
                // The event source is info.getName() plus a fixed key. No native check is made,
                // because the interstitial callbacks get an AdInfo rather than an AdBase.
                AnalyticsReporter.reportEvent(info.getName(),
                        StringDecryptor.decrypt( new byte[]{}, ""),
                        info.getPlacementId(),
                        info.getFormat(),
                        StringDecryptor.decrypt(new byte[]{}, ""));
            }



            @Override
            public void onAdLoadFailed(AdInfo info) {

                // A failed load is logged only and is not reported.
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), info.getName() + StringDecryptor.decrypt( new byte[]{}, ""));
            }


            @Override
            public void onAdShown(AdInfo info) {

                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), info.getName() + StringDecryptor.decrypt( new byte[]{}, ""));

                AnalyticsReporter.reportEvent(
                        info.getName(),
                        StringDecryptor.decrypt( new byte[]{}, ""),
                        info.getPlacementId(), info.getFormat(),
                        StringDecryptor.decrypt( new byte[]{}, "")
                );
                // AppModule's singleton decides whether the extra new-user event is sent. The
                // static Merge2048App.instance is the context, not the context that was passed to
                // init.
                if (AppModule.getInstance().isNewUser()) {
                    Analytics.onEvent(Merge2048App.instance, EventIds.NEW_USER_INTERSTITIAL_SHOWN);
                }
                // This event is sent for every shown interstitial, so a new user records both
                // events for the same show.
                Analytics.onEvent(Merge2048App.instance, EventIds.INTERSTITIAL_SHOWN);

            }


            @Override
            public void onAdClicked(AdInfo info) {

                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), info.getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                // A click is reported with the same argument layout as load and show, but with its
                // own key string.
                AnalyticsReporter.reportEvent(info.getName(),
                        StringDecryptor.decrypt(new byte[]{}, ""),
                        info.getPlacementId(),
                        info.getFormat(),
                        StringDecryptor.decrypt( new byte[]{}, "")
                );
            }



            @Override
            public void onAdClosed(AdInfo info) {

                // A close is logged only, with no analytics call.
                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), info.getName() + StringDecryptor.decrypt(new byte[]{}, ""));
            }

            // Empty body, so requests produce no log line or event.
            @Override
            public void onAdRequested(AdInfo info) {
            }


        });


    }







}
