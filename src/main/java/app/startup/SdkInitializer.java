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
    static int[] sdkConfig;

    static {
        sdkConfig = ConstantTables.codeTable1;
    }

    static String keyPrimary =  StringDecryptor.decrypt(new byte[]{}, "");

    public static String appKey = StringDecryptor.decrypt(new byte[]{}, "");

    static String keySecondary = StringDecryptor.decrypt(new byte[]{}, "");

    static String keyTertiary = StringDecryptor.decrypt(new byte[]{}, "");

    public static List<String> keys = new ArrayList<>();
    public static HashMap<String,String> valueMap = new HashMap();
    public static String tag =  StringDecryptor.decrypt(new byte[]{}, "");;

    public static Map<String, String> labelMap = new HashMap<>();

    static {
        keys.add(keyPrimary);
        keys.add(keySecondary);
        keys.add(keyTertiary);


        AdConfig.nativeGroup.typeTwoIds.put(keyPrimary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.nativeGroup.typeTwoIds.put(keySecondary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.nativeGroup.typeTwoIds.put(keyTertiary,StringDecryptor.decrypt(new byte[]{}, ""));

        AdConfig.nativeGroup.typeThreeIds.put(keyPrimary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.nativeGroup.typeThreeIds.put(keySecondary,StringDecryptor.decrypt(new byte[]{}, ""));
        AdConfig.nativeGroup.typeThreeIds.put(keyTertiary,StringDecryptor.decrypt(new byte[]{}, ""));

        AdConfig.nativeGroup.typeEighteenIds.put(keySecondary,StringDecryptor.decrypt( new byte[]{}, ""));
        AdConfig.nativeGroup.typeEighteenIds.put(keyTertiary,StringDecryptor.decrypt(new byte[]{}, ""));

        labelMap.put(keyPrimary,StringDecryptor.decrypt( new byte[]{}, ""));

        labelMap.put(keySecondary,StringDecryptor.decrypt( new byte[]{}, ""));

        labelMap.put(keyTertiary,StringDecryptor.decrypt( new byte[]{}, ""));


    }


    public static void init(Context context) {
        InterstitialAds.init(context,sdkConfig);
        InterstitialAds.setAdapterFactory(new InterstitialAdapterFactory());
        InterstitialAds.setListener(new AdListener() {
            @Override
            public void onAdLoaded(AdInfo info) {

                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), info.getName() + StringDecryptor.decrypt(new byte[]{}, "") + info.getPlacementId());
                AnalyticsReporter.reportEvent(info.getName(),
                        StringDecryptor.decrypt( new byte[]{}, ""),
                        info.getPlacementId(),
                        info.getFormat(),
                        StringDecryptor.decrypt(new byte[]{}, ""));
            }



            @Override
            public void onAdLoadFailed(AdInfo info) {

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
                if (AppModule.getInstance().isNewUser()) {
                    Analytics.onEvent(Merge2048App.instance, EventIds.labelText11);
                }
                Analytics.onEvent(Merge2048App.instance, EventIds.labelText06);

            }


            @Override
            public void onAdClicked(AdInfo info) {

                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), info.getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                AnalyticsReporter.reportEvent(info.getName(),
                        StringDecryptor.decrypt(new byte[]{}, ""),
                        info.getPlacementId(),
                        info.getFormat(),
                        StringDecryptor.decrypt( new byte[]{}, "")
                );
            }



            @Override
            public void onAdClosed(AdInfo info) {

                Logger.v(StringDecryptor.decrypt( new byte[]{}, ""), info.getName() + StringDecryptor.decrypt(new byte[]{}, ""));
            }

            @Override
            public void onAdRequested(AdInfo info) {
            }


        });


    }







}
