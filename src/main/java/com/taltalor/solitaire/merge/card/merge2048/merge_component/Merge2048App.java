/*
 * Application subclass that records itself in a static field at process start and then starts
 * shared state and outside services in a fixed order. The order is share links from string
 * resources, version fields, Firebase and its analytics handle, Umeng analytics with a
 * locale-based channel, then Mobile Ads and the app's own ad and SDK setup. Other classes reach
 * the process through the static instance and the shared Gson.
 */
package com.taltalor.solitaire.merge.card.merge2048.merge_component;

import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.ads.AdsConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taltalor.solitaire.merge.card.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import crypto.StringDecryptor;

import common.ShareState;

import app.startup.AdSettings;
import app.startup.SdkInitializer;

public class Merge2048App extends MultiDexApplication {

    public static Merge2048App instance;
    public static int VERSION_CODE;
    public static String VERSION_NAME;
    /**
     * A single Gson with default settings, created when the class loads and shared by the whole
     * process.
     */
    public static Gson gson = new GsonBuilder().create();
    /**
     * Stays null until initComponents assigns it, which happens only after
     * FirebaseApp.initializeApp has run.
     */
    public FirebaseAnalytics firebaseAnalytics = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before initComponents so that any code it starts can already read
        // Merge2048App.instance.
        instance = this;

        initComponents();
    }

    private void initComponents() {
        // The ads debug flag is turned off before initSdk starts any ad SDK.
        AdsConfig.setDebug(false);

        ShareState.developerUrl = getString(R.string.google_developer_url);
        ShareState.shortUrl = getString(R.string.gp_short_url);
        ShareState.shareTextBase = "";
        this.instance=this;
        VERSION_CODE = 20;
        VERSION_NAME = StringDecryptor.decrypt(new byte[]{}, "");
        // Firebase is initialised before its analytics handle is fetched and before the Umeng and
        // ad setup that follow.
        FirebaseApp.initializeApp(this);

        firebaseAnalytics=FirebaseAnalytics.getInstance(this);

        initUmeng();
        initSdk();
    }

    private void initUmeng() {
        String channel = null;
        // Each link of the resources, configuration and locale chain is checked for null, so a
        // missing one leaves channel null instead of throwing.
        if (getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().locale != null) {
            channel = getResources().getConfiguration().locale.toString();
        }
        // The locale string, such as "en_US", becomes the analytics channel, and an empty string
        // is turned into null so it is never sent as a channel.
        if (TextUtils.isEmpty(channel)) {
            channel = null;
        }
        UMConfigure.init(this, StringDecryptor.decrypt(new byte[]{}, ""), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initSdk() {
        // The ad app id comes from resources, and this step runs before the app's own AdSettings
        // and SdkInitializer.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdSettings.init(this);
        SdkInitializer.init(this);
    }
}
