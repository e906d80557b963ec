/*
 * Sets up the rewarded-ad layer at startup: a static block fills per-network ad-unit ID maps keyed
 * by one rewarded placement, and init() gives the ad manager its network list, adapter factory and
 * a listener. The listener logs each ad lifecycle event; request, load and show-success are also
 * sent to AnalyticsReporter, and load and close also produce analytics events, with an extra event
 * for new users. AppModule calls init() from initView and reuses rewardedPlacement for its
 * DataStore.
 */
package app.startup;

import android.app.Activity;

import app.module.AppModule;
import app.ads.rewarded.AdapterFactory;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048App;

import analytics.Analytics;

import crypto.StringDecryptor;

import app.parser.AdConfig;
import app.parser.AnalyticsReporter;

import app.limit.Logger;

import adapters.AdAdapter;
import app.ads.AdListener;
import app.ads.AdManager;

import java.util.HashMap;
import java.util.Map;

public class AppBootstrap
{
    /**
     * Holds the same array object as AppConstants, so changing an element in either place changes
     * both.
     */
    public static int[] rewardedNetworks = AppConstants.rewardedNetworks;

    /**
     * Label attached to the load and close analytics events; any code may reassign it, and each
     * event reads the value current at that moment.
     */
    public static String analyticsLabel = "";


    /**
     * Key used for every ID map in the static block and for the DataStore built in AppModule.
     */
    public static String rewardedPlacement = StringDecryptor.decrypt(new byte[]{}, "");

    public static Map<String, String> ironSourcePlacements = new HashMap<>();

    /**
     * Runs once on first use of the class, so these map entries exist before init() or any read of
     * rewardedPlacement returns.
     */
    static
    {
        AdConfig.rewardedGroup.facebookIds.put(rewardedPlacement,
                        StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.rewardedGroup.admobIds.put(rewardedPlacement,
                        StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.rewardedGroup.admobSecondaryIds.put(rewardedPlacement,
                        StringDecryptor.decrypt(new byte[]{}, ""));

        ironSourcePlacements.put(rewardedPlacement,
                        StringDecryptor.decrypt(new byte[]{}, ""));
    }

    /**
     * The factory and listener are set after AdManager.init, and the listener is an anonymous
     * class shared by every adapter that the manager reports on.
     */
    public static void init(final Activity context){

        AdManager.init(context, rewardedNetworks);
        AdManager.setAdapterFactory(new AdapterFactory());
        AdManager.setAdListener(new AdListener() {
            @Override
            public void onRequest(AdAdapter adapter) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());

                // Passes the adapter's platform, unit ID and extra data to the reporter together
                // with two fixed strings.
                AnalyticsReporter.reportEvent(adapter.getPlatform(),
                        StringDecryptor.decrypt(new byte[]{}, ""),
                        adapter.getUnitId(),
                        adapter.extra,
                        StringDecryptor.decrypt(new byte[]{}, ""));
            }

            @Override
            public void onShow(AdAdapter adapter) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());
            }

            @Override
            public void onLoadFailed(AdAdapter adapter, int i, String s) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());
            }

            @Override
            public void onLoaded(AdAdapter adapter) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());

                AnalyticsReporter.reportEvent(adapter.getPlatform(),
                        StringDecryptor.decrypt(new byte[]{}, ""),
                        adapter.getUnitId(),
                        adapter.extra,
                        StringDecryptor.decrypt(new byte[]{}, ""));

                // isNewUser reads AppModule.INSTANCE, so this callback depends on AppModule.start
                // having run; it is cached, so every ad loaded during a new user's first session
                // is counted.
                if(AppModule.getInstance().isNewUser()){
                    Analytics.onEvent(Merge2048App.instance, EventIds.NEW_USER_AD_LOADED, analyticsLabel);
                }

                Analytics.onEvent(Merge2048App.instance, EventIds.AD_LOADED, analyticsLabel);
            }

            @Override
            public void onClosed(AdAdapter adapter) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());

                if(AppModule.getInstance().isNewUser()){
                    Analytics.onEvent(Merge2048App.instance, EventIds.NEW_USER_AD_CLOSED, analyticsLabel);
                }

                Analytics.onEvent(Merge2048App.instance, EventIds.AD_CLOSED, analyticsLabel);

                // Unlike the other close events, this one is labelled with the adapter's placement
                // instead of analyticsLabel, so closes can be counted per placement.
                Analytics.onEvent(Merge2048App.instance, EventIds.AD_CLOSED_PLACEMENT, adapter.getPlacement());
            }

            @Override
            public void onShowSuccess(AdAdapter adapter) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());

                AnalyticsReporter.reportEvent(adapter.getPlatform(),
                        StringDecryptor.decrypt(new byte[]{}, ""),
                        adapter.getUnitId(),
                        adapter.extra,
                        StringDecryptor.decrypt(new byte[]{}, ""));
            }

            @Override
            public void onShowFailed(AdAdapter adapter) {
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getPlatform()
                        + StringDecryptor.decrypt(new byte[]{}, "")
                        + adapter.getUnitId());
            }
        });
    }

}
