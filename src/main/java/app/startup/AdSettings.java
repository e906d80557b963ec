/*
 * Registers banner and native ad unit identifiers in the shared AdConfig maps and in
 * ironSourcePlacements when the class loads. init then gives AdEnvironment an adapter factory, the
 * layout and view id tables, and a listener. The listener logs every lifecycle callback. For load,
 * show and click it also sends an event to AnalyticsReporter, using one event key for native ads
 * and another for the rest. Because init is a static member, calling it loads the class first, so
 * the maps are filled before its body runs.
 */
package app.startup;

import android.content.Context;
import android.view.View;

import ads.AdFactory;
import app.limit.Logger;
import app.parser.AdConfig;
import app.parser.AnalyticsReporter;
import crypto.StringDecryptor;
import adcore.AdBase;
import adcore.AdEnvironment;
import adcore.AdEventListener;

import java.util.HashMap;
import java.util.Map;

public class AdSettings {
    public static final String tagStart = StringDecryptor.decrypt(new byte[]{}, "");
    public static final String tagClick = StringDecryptor.decrypt( new byte[]{}, "");
    /**
     * Both fields hold the same array objects as ConstantTables, not copies, so writing to an
     * element through either name changes what the other sees.
     */
    public static int[] layoutIds = ConstantTables.bannerLayoutIds;
    public static int[] viewIds = ConstantTables.bannerViewIds;
    /**
     * Filled only by the static block below and kept apart from SdkInitializer's map of the same
     * name. Put replaces the value for an equal key, so two equal keys leave one entry.
     */
    public static Map<String, String> ironSourcePlacements = new HashMap<>();
    static {
        // Each network map gets two key/value pairs. If the two keys come out equal, the second
        // put overwrites the first and the map keeps a single entry.
        AdConfig.bannerEnvironmentGroup.facebookIds.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.bannerEnvironmentGroup.facebookIds.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.bannerEnvironmentGroup.admobIds.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.bannerEnvironmentGroup.admobIds.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.bannerEnvironmentGroup.admobSecondaryIds.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.bannerEnvironmentGroup.admobSecondaryIds.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        ironSourcePlacements.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
        ironSourcePlacements.put(StringDecryptor.decrypt(new byte[]{},""),StringDecryptor.decrypt(new byte[]{}, ""));
    }


    public static void init(Context context) {

        // The factory is set before AdEnvironment.init and the listener after it.
        // SdkInitializer.init uses a different order.
        AdEnvironment.setAdapterFactory(new ads.AdFactory());
        AdEnvironment.init(context, layoutIds, viewIds);
        // None of the callbacks read the View argument. Each one works only from the AdBase it is
        // given.
        AdEnvironment.setListener(new AdEventListener() {

            @Override
            public void onAdLoaded(View view, AdBase ad) {

                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), ad.getName() + StringDecryptor.decrypt( new byte[]{}, "") + ad.getFormat() + StringDecryptor.decrypt( new byte[]{}, "") + ad.getPlacementId());
                // The default key covers non-native ads. When isNativeAd is true it is swapped for
                // the native key, so the two kinds are reported under separate event keys.
                String eventKey = StringDecryptor.decrypt(new byte[]{}, "");;
                if (ad.isNativeAd()) {
                    eventKey = StringDecryptor.decrypt( new byte[]{}, "");
                }
                // Arguments are the ad's source, the chosen key, placement id, format and a fixed
                // trailing string. Banner events identify the network by getSource, while
                // interstitial events in SdkInitializer use getName.
                AnalyticsReporter.reportEvent(ad.getSource(), eventKey,
                        ad.getPlacementId(),
                        ad.getFormat(),
                        StringDecryptor.decrypt( new byte[]{}, ""));
            }

            @Override
            public void onAdRequested(View view, AdBase ad) {

                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), ad.getName() + StringDecryptor.decrypt( new byte[]{}, ""));
            }

            @Override
            public void onAdFailed(View view, AdBase ad, Object error, String message) {

                // The error object and the message are dropped. A failure leaves only a log line
                // with the ad name and sends nothing to AnalyticsReporter.
                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), ad.getName() + StringDecryptor.decrypt(new byte[]{}, ""));
            }


            @Override
            public void onAdShown(View view, AdBase ad) {

                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), ad.getName() + StringDecryptor.decrypt( new byte[]{}, "") + ad.getFormat() + StringDecryptor.decrypt(new byte[]{}, "") + ad.getPlacementId());
                // Same native/non-native key choice as in onAdLoaded, but with show-specific
                // strings.
                String eventKey = StringDecryptor.decrypt(new byte[]{}, "");;
                if (ad.isNativeAd()) {
                    eventKey = StringDecryptor.decrypt(new byte[]{}, "");
                }
                AnalyticsReporter.reportEvent(ad.getSource(), eventKey,
                        ad.getPlacementId(),
                        ad.getFormat(),
                        StringDecryptor.decrypt( new byte[]{}, ""));
            }



            @Override
            public void onAdClosed(View view, AdBase ad) {

                // A close is logged only. No analytics event is sent.
                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), ad.getName() + StringDecryptor.decrypt( new byte[]{}, "") );
            }

            @Override
            public void onAdClicked(View view, AdBase ad) {

                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), ad.getName() + StringDecryptor.decrypt( new byte[]{}, "") + ad.getFormat() + StringDecryptor.decrypt( new byte[]{}, "") + ad.getPlacementId());

                // Clicks follow the same pattern as loads and shows: a default key, replaced when
                // the ad is native.
                String eventKey = StringDecryptor.decrypt(new byte[]{}, "");;
                if (ad.isNativeAd()) {
                    eventKey = StringDecryptor.decrypt( new byte[]{}, "");
                }
                AnalyticsReporter.reportEvent(ad.getSource(),
                        eventKey,
                        ad.getPlacementId(),
                        ad.getFormat(),
                        StringDecryptor.decrypt( new byte[]{}, ""));
            }
        });


    }

}
