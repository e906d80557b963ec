/*
 * Static entry points that the Cocos script side calls to reach Android: device and app facts,
 * banner, interstitial and rewarded ads, sign-in, sharing, analytics, preference storage and an
 * offer wall URL. Calls that touch views, activities or SDK objects are posted to the AppModule
 * activity's UI thread, whatever thread the script call comes in on, while plain queries return
 * directly. Slow results, such as the offer wall URL and the installed-app list, are built on a
 * new thread and handed back to script by evaluating a script string on the GL thread. Shared
 * state lives in AppModule fields that are created lazily here (banner panels, data store, feature
 * router) and in SdkState flags. Because of that, some calls depend on earlier ones, for example
 * merge_sendUID_merge must run before merge_openOfferWall_merge.
 */
package com.taltalor.solitaire.merge.card.merge2048.protocol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.taltalor.solitaire.merge.card.game.AppHelper;
import com.taltalor.solitaire.merge.card.R;
import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048App;
import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048MainActivity;

import crypto.StringDecryptor;

import analytics.Analytics;
import common.DialogUtils;
import app.limit.Logger;
import util.IntentHelper;
import common.ShareState;
import app.limit.PrefUtils;

import model.AppListData;
import model.ShareRequest;
import model.UserInfo;

import app.parser.AdConfig;
import app.parser.AdLimitParser;

import app.config.SdkState;

import interstitial.InterstitialAds;

import adid.AdIdProvider;

import app.startup.AppBootstrap;
import app.startup.EventIds;
import app.startup.PrefKeys;
import app.startup.SdkInitializer;

import app.module.AppModule;
import app.module.Panel;
import app.module.DataStore;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * cocos2d-js 调用Java的方法
 */
public class CocosNativeCallAndroid {
    /**
     * Decrypted once, when the class is first initialized, and then held as a public mutable
     * static.
     */
    public static String COCOS_LOG = StringDecryptor.decrypt(new byte[]{}, "");

    /**
     * js调用java，输出日志
     */
    public static void merge_logV_merge(String message) {
        AppHelper.logVerbose(message);
    }

    /**
     * js调用java，输出日志
     */
    public static void logDJsCallJava(String message) {
        AppHelper.logDebug(message);
    }

    /**
     * js调用java，显示Toast
     */
    public static void toastJsCallJava(String message) {
        AppHelper.showToast(message);
    }

    /**
     * js调用java，更新应用
     */
    public static void merge_update_merge(String linkJson) {
        AppHelper.openAppOrUrl(linkJson);
    }

    /**
     * js调用java，获取平台名
     */
    public static String platformJsCallJava(){
        // Decrypts the platform name on every call instead of caching it.
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    public static boolean merge_isRoot_merge(){
        // Reports the result of AppHelper.isSdkInitialized as it stands; it performs no check of
        // its own.
        return AppHelper.isSdkInitialized();
    }

    public static boolean merge_isVPN_merge(){
        // Passes through AppHelper.isDebugMode.
        return AppHelper.isDebugMode();
    }

    public static boolean merge_isProxy_merge(){
        return AppHelper.isProxy();
    }

    public static String merge_aid_merge() {
        return AppHelper.getAndroidId();
    }

    public static String merge_umid_merge() {
        return AppHelper.getUtdid();
    }


    /**
     * Returns a Base64 digest of the app's first signing certificate. Returns "" when there is no
     * AppModule activity to read the package from.
     */
    public static String merge_hash_merge(){
        Context context = AppModule.INSTANCE;
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES fills packageInfo.signatures, and only index 0 is read below.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        byte[] cert = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            // The certificate type name is decrypted at runtime; parsing the raw signature bytes
            // yields an X509Certificate whose encoded form is then digested.
            cf = CertificateFactory.getInstance(StringDecryptor.decrypt(new byte[]{}, ""));
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        String signatureHash = null;
        try {
            // 签名证书的摘要，Base64编码
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, ""));
            // The digest covers the full encoded certificate, so the value stays the same across
            // installs of one signed build.
            byte[] certDigest = md.digest(c.getEncoded());
            // NO_WRAP keeps the Base64 text on a single line, so script can compare it directly.
            // If either checked exception is thrown, signatureHash stays null and null is
            // returned.
            signatureHash = Base64.encodeToString(certDigest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return signatureHash;
    }

    public static String merge_ver_merge() {
        return AppHelper.getVersionName();
    }

    public static int merge_ver_code_merge(){
        return AppHelper.getVersionCode();
    }

    public static int merge_sdk_int_merge(){
        return Build.VERSION.SDK_INT;
    }

    public static String merge_lang_merge(){
        return AppHelper.getLocale();
    }

    public static String merge_dev_fac_merge(){
        return AppHelper.getManufacturer();
    }

    public static String merge_dev_model_merge() {
        return AppHelper.getModel();
    }

    public static String merge_network_merge(){
        // Returns AppHelper.getAppVersion under the network getter's name, unchanged.
        return AppHelper.getAppVersion();
    }

    /**
     * 渠道号
     */
    public static String merge_channel_merge() {
        return AppHelper.getChannel();
    }

    public static String googleAdIdJsCallJava() {
        String adId = "";
        // Any failure in the ad-ID lookup is swallowed, and the initial "" is returned. This runs
        // on the caller's thread.
        try {
            adId = AdIdProvider.getGoogleAdId(AppModule.INSTANCE);
        }catch (Exception e){
            e.printStackTrace();
        }
        return adId;
    }

    /**
     * js传递用户ID
     */
    public static void merge_sendUID_merge(String id){
        Logger.d(StringDecryptor.decrypt(new byte[]{}, "") + id);
        // The ID is stored before the UI-thread post so that later readers of SdkState.userId,
        // such as the feedback email, see it right away.
        SdkState.userId = id;
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The feature router is created only once and only after a user ID has arrived.
                // merge_openOfferWall_merge relies on it existing.
                if (AppModule.getInstance().featureRouter == null){
                    AppModule.getInstance().initFeatureRouter();
                }
            }
        });
    }

    public static void merge_openOfferWall_merge(String offerwallName) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If merge_sendUID_merge has not created the router yet, the request is dropped
                // silently.
                if (AppModule.getInstance().featureRouter != null){
                    AppModule.getInstance().featureRouter.dispatch(offerwallName);
                }
            }
        });
    }

    public static void merge_showBottomBannerAd_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bottom panel is created on first show and then reused. Hiding only calls
                // onDestroy and keeps the reference, so a later show resumes the same Panel
                // object.
                if (AppModule.getInstance().primaryPanel == null){
                    AppModule.getInstance().primaryPanel = new Panel(AppModule.INSTANCE, AppModule.INSTANCE.getRootView(), Panel.BannerPosition.BOTTOM);
                }
                AppModule.getInstance().primaryPanel.onResume();
            }
        });
    }

    public static void merge_hideBottomBannerAd_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if show was never called. The panel field stays set after
                // onDestroy.
                if (AppModule.getInstance().primaryPanel != null){
                    AppModule.getInstance().primaryPanel.onDestroy();
                }
            }
        });
    }

    public static void merge_showCenterBannerAd_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same lazy create-then-resume pattern as the bottom banner, using a separate
                // field and the CENTER position.
                if (AppModule.getInstance().secondaryPanel == null){
                    AppModule.getInstance().secondaryPanel = new Panel(AppModule.INSTANCE, AppModule.INSTANCE.getRootView(), Panel.BannerPosition.CENTER);
                }

                AppModule.getInstance().secondaryPanel.onResume();
            }
        });
    }

    public static void merge_hideCenterBannerAd_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppModule.getInstance().secondaryPanel != null){
                    AppModule.getInstance().secondaryPanel.onDestroy();
                }
            }
        });
    }

    public static void merge_preLoadInterstitialAd_merge(String key) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only keys listed in SdkInitializer.interstitialPlacements are preloaded. Any
                // other key is logged and ignored.
                if (!SdkInitializer.interstitialPlacements.contains(key)) {
                    Logger.d(StringDecryptor.decrypt(new byte[]{}, ""));
                    return;
                }

                InterstitialAds.preload(key);
            }
        });
    }

    public static boolean merge_isPreLoadInterstitialAdSuccess_merge(String type) {
        // Reads the preload state directly on the caller's thread, without posting.
        return InterstitialAds.isPreloaded(type);
    }

    public static void merge_showInterstitialAd_merge(String type) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the ad only when it is already preloaded; otherwise the call does nothing
                // and script is not told.
                if (InterstitialAds.isPreloaded(type)) {
                    InterstitialAds.show(type);
                }
            }
        });
    }

    public static void merge_preLoadVideoAd_merge(String type) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rewarded-video store is created on the first preload, bound to
                // AppBootstrap.rewardedPlacement. Before that point, the query and show calls
                // treat video as unavailable.
                if (AppModule.getInstance().dataStore == null){
                    AppModule.getInstance().dataStore = new DataStore(AppModule.INSTANCE, AppBootstrap.rewardedPlacement);
                }
                AppModule.getInstance().dataStore.preload(type);
            }
        });
    }

    public static boolean merge_isPreLoadVideoAdSuccess_merge(String type) {
        DataStore dataStore = AppModule.getInstance().dataStore;
        // Returns false until merge_preLoadVideoAd_merge has created the store.
        return dataStore != null && dataStore.isPreloaded(type);
    }

    public static void merge_showVideoAd_merge(String type) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppModule.getInstance().dataStore != null) {
                    // The label is set before show so that code reading
                    // AppBootstrap.analyticsLabel during the show sees this type.
                    AppBootstrap.analyticsLabel = type;
                    AppModule.getInstance().dataStore.show(type);
                }
            }
        });
    }


    /**
     * 是否已登录
     */
    public static boolean merge_firebaseIsLogin_merge() {
        boolean isLogin = false;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // True only when Firebase reports a current user.
        if (firebaseAuth != null && firebaseAuth.getCurrentUser() != null){
            isLogin = true ;
        }


        return isLogin;
    }

    public static void merge_firebaseSignOut_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each sign-in action is skipped when loginManager has not been set up.
                if (AppModule.getInstance().loginManager != null){
                    AppModule.getInstance().loginManager.logOut();
                }
            }
        });
    }

    public static void merge_facebookLogin_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppModule.getInstance().loginManager != null){
                    AppModule.getInstance().loginManager.loginWithFacebook();
                }
            }
        });
    }

    public static void merge_googleLogin_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppModule.getInstance().loginManager != null){
                    AppModule.getInstance().loginManager.loginWithGoogle();
                }
            }
        });
    }

    public static void merge_getFirebaseUserInfo_merge() {
        UserInfo userInfo = new UserInfo();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // Nothing is sent to script when no user is signed in.
        if (firebaseAuth != null && firebaseAuth.getCurrentUser() != null){
            userInfo.setDisplayName(firebaseAuth.getCurrentUser().getDisplayName());
            userInfo.setEmail(firebaseAuth.getCurrentUser().getEmail());
            String avatarUrl = "";
            Uri uri = firebaseAuth.getCurrentUser().getPhotoUrl();
            // avatarUrl stays "" when the account has no photo.
            if (uri != null){
                avatarUrl = uri.toString();
                if(avatarUrl.contains(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    PrefUtils.getString(AppModule.INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""), "");
                }
                Logger.d(StringDecryptor.decrypt(new byte[]{}, ""), uri.getPath());
            }
            userInfo.setAvatarUrl(avatarUrl);
            // The info travels to the script side as the UserInfo string form through
            // appCallbacks.
            AppModule.appCallbacks.updatePersonInfo(userInfo.toString());
        }
    }

    /**
     * 校验accountKit token
     */
    public static void merge_accountKitTokenCheck_merge(String token) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppModule.getInstance().accountKitManager != null){
                    AppModule.getInstance().accountKitManager.login(token);
                }
            }
        });
    }

    /**
     * 分享
     */
    public static void merge_doShare_merge(String title,String data) {
        ShareState.pendingShareTitle = title;
        Gson gson = new Gson();
        // The JSON is parsed on the calling thread, and only the parsed object is captured by the
        // UI-thread task.
        final ShareRequest shareData = gson.fromJson(data, ShareRequest.class);
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean success = ShareState.shareText(AppModule.INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""), shareData.targetPackage);
                // When sharing to the target package fails, the text is copied to the clipboard
                // and a share with no target package is attempted instead.
                if (!success) {
                    String desc = shareData.text;
                    ShareState.copyText(AppModule.INSTANCE, desc, StringDecryptor.decrypt(new byte[]{}, ""));
                    ShareState.shareText(AppModule.INSTANCE, null, shareData.text);
                }
            }
        });
    }

    /**
     * 在Google Play中打开应用
     */
    public static void merge_openAppInGooglePlay_merge(String requestUrl) {
        AppModule.INSTANCE.runOnUiThread(() -> {
            // The helper may return null, and in that case nothing is launched.
            Intent intent = IntentHelper.buildPlayStoreIntent(AppModule.INSTANCE, requestUrl);
            if (intent != null) {
                try {
                    AppModule.INSTANCE.startActivity(intent);
                } catch (Exception e) {
                    // 打开应用商店失败
                }
            }
        });
    }

    /**
     * 发送反馈
     */
    public static void merge_toFeedbackEmail_merge(String uid) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The mail body is the given uid followed by the localized feedback text, and
                // SdkState.userId is passed alongside it.
                String body = uid + AppModule.INSTANCE.getString(R.string.feedback_text);
                ShareState.sendFeedbackEmail(AppModule.INSTANCE,StringDecryptor.decrypt(new byte[]{}, ""), R.string.feedback_subject, body,SdkState.userId,"","");
            }
        });
    }

    /**
     * 是否处于resume状态
     */
    public static boolean merge_isResume_merge() {
        return SdkState.foreground;
    }

    /**
     * 处于resume状态且网络可用时需要重连
     *
     * @return 是否需要 重新 Reconnect Android
     */
    public static boolean merge_needReConnect_merge() {
        // True only when the app is in the foreground and the network is up. Either one being
        // false gives false.
        return SdkState.foreground && PrefUtils.isNetworkAvailable(Merge2048App.instance);
    }

    public static void merge_directorInitSuccess_merge() {
        // Marks the Cocos director as ready before any timing or UI work.
        SdkState.cocosReady = true;

        if(AppModule.getInstance().isNewUser()) {
            // The value is elapsed milliseconds since AppModule startTime minus 800, cast to int.
            // For example, a startTime of 1000 and a current time of 4500 give 2700.
            Analytics.onEventValue(Merge2048App.instance, EventIds.newUserEvent, new HashMap<>(),
                    (int) (System.currentTimeMillis() - AppModule.getInstance().startTime - 800));
        }

        Analytics.onEventValue(Merge2048App.instance, EventIds.directorInitEvent, new HashMap<>(),
                    (int)(System.currentTimeMillis() - AppModule.getInstance().startTime - 800));

        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppModule.getInstance().maskView != null) {
                    // Animates a property named by a decrypted string from 1 to 0 over 700 ms.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(AppModule.getInstance().maskView, StringDecryptor.decrypt(new byte[]{}, ""), 1.0F,0f);
                    anim.setDuration(700);
                    anim.start();
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once the fade finishes, the mask view is removed from the layout, so
                            // it no longer sits over the game.
                            super.onAnimationEnd(animation);
                            AppModule.getInstance().removeMaskView();
                        }
                    });
                }
            }
        });

    }

    /**
     * JS获取设备Token
     */
    public static String merge_getFirebaseToken_merge() {
        // TextUtils.isEmpty treats a null token as empty, so script always gets a string and never
        // null.
        String token = FirebaseInstanceId.getInstance().getToken();
        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, "") + token);

        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            return "";
        }
    }

    /**
     * JS调用   拷贝文本
     */
    public static void merge_copy_merge(String data) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Copies with an empty label.
                ShareState.copyText(AppModule.INSTANCE,data,"");
            }
        });
    }

    /**
     * js调用java 查询网络是否可用
     * @return 网络是否可用
     */
    public static boolean merge_isNetworkAvailable_merge(){
        // Uses the AppModule activity as context, while merge_needReConnect_merge uses the
        // application instance.
        return PrefUtils.isNetworkAvailable(AppModule.INSTANCE);
    }

    public static void merge_onEvent_merge(String key) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Analytics.onEvent(Merge2048App.instance, key);
            }
        });
    }

    public static void merge_onEventParam_merge(String key,String label) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Analytics.onEvent(Merge2048App.instance, key,label);
            }
        });
    }

    public static void merge_onEventTime_merge(String key,int time) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends the value with an empty parameter map.
                Analytics.onEventValue(Merge2048App.instance, key,new HashMap<>(),time);
            }
        });
    }

    /**
     * The preference getters and setters below run on the caller's thread and use the application
     * instance, so they work without the activity.
     */
    public static void merge_putString_merge(String key, String value) {
        Context context = Merge2048App.instance;
        PrefUtils.putString( context, key, value );
    }

    public static void merge_putBoolean_merge(String key, boolean value) {
        Context context = Merge2048App.instance;
        PrefUtils.putBoolean( context, key, value );
    }

    public static void merge_putNumber_merge(String key, float value) {
        Context context = Merge2048App.instance;
        PrefUtils.putNumber( context, key, value );
    }

    public static String merge_getString_merge(String key, String defaultValue) {
        Context context = Merge2048App.instance;
        String value = PrefUtils.getString( context, key, defaultValue );

        return value;
    }

    public static boolean merge_getBoolean_merge(String key, boolean defaultValue) {
        Context context = Merge2048App.instance;
        boolean value = PrefUtils.getBoolean( context, key, defaultValue );

        return value;
    }

    public static float merge_getNumber_merge(String key, float defaultValue) {
        Context context = Merge2048App.instance;
        float value = PrefUtils.getNumber( context, key, defaultValue );

        return value;
    }

    public static void merge_openWebPage_merge(String url) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, ""), uri);
                // Launching only when some activity resolves the intent avoids
                // ActivityNotFoundException when no app can open the URI.
                if (intent.resolveActivity(AppModule.INSTANCE.getPackageManager()) != null) {
                    AppModule.INSTANCE.startActivity(intent);
                }
            }
        });
    }

    public static void merge_exitApp_merge() {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Ends the whole process on the UI thread, with no cleanup.
                    System.exit(0);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * js将广告配置信息给到java
     */
    public static void merge_adConfig_merge(final String json) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(StringDecryptor.decrypt(new byte[]{}, ""), json);

                // The new ad config is loaded before resetSession, so the reset session picks up
                // the new settings.
                AdConfig.loadConfigJson(json);

                AppModule.getInstance().resetSession();
            }
        });
    }

    public static void merge_adLimitConfig_merge(final String json) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(StringDecryptor.decrypt(new byte[]{}, ""), json);
                // Limit rules are parsed on the UI thread, after the raw JSON is logged.
                AdLimitParser.parseLimitConfig(json);
            }
        });
    }

    public static void merge_setGlobalTimeInterval_merge(int interval)
    {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAds.setGlobalTimeInterval(interval);
            }
        });
    }

    /**
     * 查询指定包名对应的应用是否已安装
     *
     * @param packageName 应用包名
     */
    public static boolean merge_isApkInstalled_merge(String packageName){
        // Null or empty names give false without querying the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }else{
            try {
                // A NameNotFoundException means the package is unknown and gives false.
                // GET_UNINSTALLED_PACKAGES also matches packages removed while their data was
                // kept.
                AppModule.INSTANCE.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            }
            catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    public static void merge_fetchFyberOfferWall_merge(final String line_item_id) {
        String language;
        // From Android N on, the language comes from the first entry in the locale list; older
        // releases read the single locale field.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
            language  = Merge2048App.instance.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }else {
            language = Merge2048App.instance.getResources().getConfiguration().locale.getLanguage();
        }
        final String finalLanguage = language;
        // The ad-ID lookup runs on a new thread, off the caller's thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    final String adId = AdIdProvider.getGoogleAdId(Merge2048App.instance);
                    // When no ad ID is available, or anything throws, only a log line is written
                    // and the script side gets no callback.
                    if (adId!=null) {
                        // evalString must run on the GL thread, so the URL is built and delivered
                        // there.
                        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String str = spliceFyberUrl(line_item_id, adId, finalLanguage);
                                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + str + StringDecryptor.decrypt(new byte[]{}, ""));
                            }
                        });
                    }else{
                        Log.d(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
                    }
                } catch (Throwable e) {
                    Log.d(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
                }

            }
        }.start();

    }

    private static String spliceFyberUrl(String line_item_id, String adid, String language){
        // A TreeMap keeps the keys in sorted order, so the parameter order in the signed string
        // does not depend on insertion order.
        TreeMap map = new TreeMap();
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), adid);
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), language.toLowerCase());
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), Build.VERSION.RELEASE);
        // The timestamp is in whole seconds; for example, 1234567 ms becomes 1234.
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), String.valueOf(System.currentTimeMillis() / 1000));
        map.put(StringDecryptor.decrypt(new byte[]{}, ""), line_item_id);
        // TreeMap.toString gives the form "{k=v, k=v}", and the three replace calls below reshape
        // that text.
        String url = map.toString();
        url = url.replace(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        url = url.replace(StringDecryptor.decrypt(new byte[]{}, ""), "");
        url = url.replace(StringDecryptor.decrypt(new byte[]{}, ""), "");

        // 参数串后附加其SHA1签名
        String signedUrl = url + StringDecryptor.decrypt(new byte[]{}, "") + sha1Hex(url + StringDecryptor.decrypt(new byte[]{}, ""));

        return StringDecryptor.decrypt(new byte[]{}, "") + signedUrl;
    }

    private static String sha1Hex(String content) {
        try {
            // The algorithm is named by a decrypted string. getBytes uses the platform default
            // charset, and any exception gives "".
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, ""));
            byte[] digest =md.digest(content.getBytes());
            return toHex(digest);
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    private static String toHex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF treats the byte as unsigned, so byte -1 gives "ff" rather than a
            // negative value.
            String shaHex = Integer.toHexString(b & 0xFF);
            // A single-digit result, such as "a" for byte 10, gets the decrypted prefix appended
            // before it.
            if (shaHex.length() == 1)
                hex.append(StringDecryptor.decrypt(new byte[]{}, ""));
            hex.append(shaHex);
        }
        return hex.toString();
    }

    /**
     * js调用java 获取应用列表
     */
    public static void merge_getAppLists_merge(Object o){
        final Thread thread = new Thread() {
            @Override
            public void run() {
                final AppListData appListData = new AppListData();
                // Building the installed-app list runs on the new thread. Only the finished list
                // goes to the GL thread for evalString.
                appListData.setApps(DialogUtils.getInstalledApps(AppModule.INSTANCE));
                AppModule.INSTANCE.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + appListData.toString() + StringDecryptor.decrypt(new byte[]{}, ""));
                    }
                });
            }
        };
        thread.start();
    }


    public static boolean merge_isNewUser_merge() {
        return AppModule.getInstance().isNewUser();
    }

    public static void merge_contactUs_merge(String email, String channel) {
        AppModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String body = channel + AppModule.INSTANCE.getString(R.string.feedback_text);
                // The sender name comes from the stored emailKey preference, or is "" when it is
                // unset.
                String fromName = PrefUtils.getString(AppModule.INSTANCE, PrefKeys.emailKey, "");
                ShareState.sendFeedbackEmail(AppModule.INSTANCE,email, R.string.feedback_subject, body,fromName,"","");
            }
        });
    }

    /**
     * 获取国家信息
     */
    public static String merge_country_merge(){
        if(AppModule.INSTANCE == null){
            // Falls back to a decrypted default when there is no activity or no locale.
            return StringDecryptor.decrypt(new byte[]{}, "");
        }
        Locale locale = AppModule.INSTANCE.getResources().getConfiguration().locale;
        if(locale == null){
            return StringDecryptor.decrypt(new byte[]{}, "");
        }
        // Returns the configured locale's country code, which may be "" if the locale has none.
        return locale.getCountry();
    }

    /**
     * IMSI，固定返回空字符串
     */
    public static String merge_imsi_merge(){
        return "";
    }

    public static boolean merge_debug_merge(){
        // Always returns false.
        return false;
    }

}
