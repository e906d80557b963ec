/*
 * Runs the game's main activity shell as one process-wide singleton: start() keeps the activity
 * and host callback object in static fields, lays a splash mask over the root layout, builds the
 * login helpers and data store, logs launch events, starts the three ad formats and registers two
 * broadcast receivers. The activity then forwards its lifecycle, back-press and activity-result
 * calls here, and most of them are passed on to the stored AdCallback. Because almost every method
 * reads INSTANCE or appCallbacks, start() must run before any other call. resetSession() tears
 * down both panels and the data store and rebuilds the store without restarting the module.
 */
package app.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.taltalor.solitaire.merge.card.R;
import com.taltalor.solitaire.merge.card.game.merge_component.Merge2048PackageReceiver;
import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048MainActivity;
import com.umeng.analytics.MobclickAgent;

import mediation.BannerManager;

import analytics.Analytics;
import app.limit.Logger;
import app.limit.PrefUtils;

import app.account.BindToken;

import crypto.StringDecryptor;

import auth.login.PhoneLoginHelper;
import auth.login.PhoneLoginListener;
import auth.login.SocialLoginListener;
import auth.login.SocialLoginManager;

import app.callbacks.AdCallback;

import app.config.SdkState;

import app.startup.AppBootstrap;
import app.startup.EventIds;
import app.startup.SdkInitializer;

public class AppModule
{

    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, and getInstance() just returns it.
     */
    private static AppModule appModule = new AppModule();

    // 主activity
    public static Merge2048MainActivity INSTANCE;

    /**
     * Host callbacks set in start(); onResume, onPause, onBackPressed, the login listeners and the
     * network receiver call it with no null check, so it must be set before any of them run.
     */
    public static AdCallback appCallbacks;


    // Panels
    public Panel primaryPanel = null;
    public Panel secondaryPanel = null;

    // 其他
    public NetworkReceiver networkReceiver;
    private Merge2048PackageReceiver packageReceiver;
    public SocialLoginManager loginManager;
    public PhoneLoginHelper accountKitManager = null;
    public View maskView;
    /**
     * First set when the singleton is built at class load, then reset in initView so it marks when
     * the view setup began.
     */
    public long startTime = System.currentTimeMillis();
    private RelativeLayout mFrameLayout = null;
    /**
     * Boxed so null can mean the stored flag has not been read yet; isNewUser fills it on its
     * first call.
     */
    private Boolean newUserFlag = null;
    public DataStore dataStore;
    public FeatureRouter featureRouter;


    private AppModule()
    {
    }

    public static AppModule getInstance()
    {
        return appModule;
    }

    /**
     * Order matters: INSTANCE must be set first because every later step uses it, and initView
     * must run before the others because it sets the root layout and creates the login and network
     * objects.
     */
    public void start(Merge2048MainActivity mainActivity, AdCallback adCallbacks)
    {

        INSTANCE = mainActivity;
        INSTANCE.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 外部APP的回调函数
        appCallbacks = adCallbacks;

        initView();
        trackLaunchEvents();
        initSdk();
        registerPackageReceiver();

    }

    /**
     * Panels are resumed only when they exist and report isReady(), so a panel still loading is
     * skipped.
     */
    public void onResume()
    {
        SdkState.foreground = true;
        MobclickAgent.onResume(INSTANCE);
        if(primaryPanel != null && primaryPanel.isReady()){
            primaryPanel.onResume();
        }
        if(secondaryPanel != null && secondaryPanel.isReady()){
            secondaryPanel.onResume();
        }
        appCallbacks.onResume();
        appCallbacks.afterShare();

        // Read with a default of true and then written false, so the first-resume event is sent
        // only while the stored flag is still true, normally once per install.
        Boolean activityCreated = PrefUtils.getBoolean(INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""), true);
        if(activityCreated){
            PrefUtils.putBoolean(INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""), false);
            Analytics.onEvent(INSTANCE, EventIds.FIRST_RESUME);
        }

    }

    public void onPause()
    {
        SdkState.foreground = false;
        MobclickAgent.onPause(INSTANCE);
        appCallbacks.onPause();
    }

    /**
     * Only unregisters receivers; the panels and data store are not released here.
     */
    public void onDestroy()
    {
        if (networkReceiver != null)
        {
            INSTANCE.unregisterReceiver(networkReceiver);
        }
        if (packageReceiver != null)
        {
            INSTANCE.unregisterReceiver(packageReceiver);
        }
    }

    public void onBackPressed()
    {
        appCallbacks.onBackPressed();
    }

    /**
     * Both login helpers get every result and are left to ignore request codes that are not
     * theirs.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent)
    {
        if (loginManager != null)
        {
            loginManager.onActivityResult(requestCode, responseCode, intent);
        }

        if(accountKitManager != null){
            accountKitManager.onActivityResult(requestCode,responseCode,intent);
        }
    }


    /**
     * Builds the splash mask, ad bootstrap, data store, both login flows and the network receiver,
     * in that order.
     */
    private void initView()
    {
        // 1,获取根布局
        mFrameLayout = INSTANCE.getRootView();
        startTime = System.currentTimeMillis();

        // 2,加载Mask Layout并添加到根布局之中
        maskView = LayoutInflater.from(INSTANCE).inflate(R.layout.main_mask, null);
        // The mask is added before the SDK and login setup so it covers the screen during startup;
        // removeMaskView takes it off later.
        addMaskView();

        // Calling into AppBootstrap also runs its static block, so its placement ID maps are
        // filled before rewardedPlacement is passed to DataStore.
        AppBootstrap.init(INSTANCE);

        dataStore = new DataStore(INSTANCE, AppBootstrap.rewardedPlacement);

        // 社交登录管理器
        loginManager = new SocialLoginManager(INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""));
        loginManager.setListener(new SocialLoginListener()
        {
            @Override
            public void onSocialLoginSuccess(String s, String s1)
            {

                // A token goes to the host only when the type string is non-empty; otherwise the
                // success is dropped silently.
                if (!TextUtils.isEmpty(s))
                {
                    final BindToken ssoToken = new BindToken();
                    ssoToken.setType(s);
                    ssoToken.setToken(s1);
                    AppModule.appCallbacks.onLoginBindToken(ssoToken.toString());
                }

            }

            @Override
            public void onSocialLoginFailure(String s, String s1)
            {
                // The second failure argument is shown to the user as a short toast.
                Toast.makeText(AppModule.INSTANCE, s1, Toast.LENGTH_SHORT).show();
            }
        });

        accountKitManager = new PhoneLoginHelper(INSTANCE);
        accountKitManager.setListener(new PhoneLoginListener() {
            @Override
            public void onPhoneReceived(String phone) {
                AppModule.appCallbacks.onAccountKitMobile(phone);
            }

            // Phone login failures are ignored, so the host is told nothing.
            @Override
            public void onLoginFailed(String error) {

            }
        });

        // 网络状态管理器
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decrypt(new byte[]{}, ""));
        // Registered against the activity, which is why onDestroy unregisters it from INSTANCE.
        INSTANCE.registerReceiver(networkReceiver, filter);


    }

    /**
     * The first call reads the stored flag (default true) and, if true, stores false, so the next
     * process start reads false. The result is cached, so a fresh install answers true for every
     * call until the process ends.
     */
    public boolean isNewUser(){

        if(newUserFlag == null) {
            newUserFlag = PrefUtils.getBoolean(INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""), true);
            if (newUserFlag) {
                PrefUtils.putBoolean(INSTANCE, StringDecryptor.decrypt(new byte[]{}, ""), false);
            }
            Logger.e(StringDecryptor.decrypt(new byte[]{}, ""), String.valueOf(newUserFlag));
        }
        return newUserFlag;
    }

    /**
     * The filter needs both an action and a data scheme, so only broadcasts whose data URI uses
     * that scheme reach the receiver.
     */
    private void registerPackageReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decrypt(new byte[]{}, ""));
        filter.addDataScheme(StringDecryptor.decrypt(new byte[]{}, ""));
        packageReceiver = new Merge2048PackageReceiver();
        INSTANCE.registerReceiver(packageReceiver, filter);
    }

    private void trackLaunchEvents()
    {
        // A new user produces two events, the new-user one followed by the general launch event; a
        // returning user produces only the latter.
        if(isNewUser()){
            Analytics.onEvent(INSTANCE, EventIds.NEW_USER_LAUNCH);
        }

        Analytics.onEvent(INSTANCE, EventIds.APP_LAUNCH);
    }

    // Init AD SDK
    private void initSdk()
    {
        // All three ad formats are started with the same app key.
        BannerManager.init(INSTANCE,SdkInitializer.appKey, BannerManager.AdType.INTERSTITIAL);
        BannerManager.init(INSTANCE,SdkInitializer.appKey, BannerManager.AdType.REWARDED_VIDEO);
        BannerManager.init(INSTANCE,SdkInitializer.appKey, BannerManager.AdType.BANNER);
    }

    /**
     * Depends on mFrameLayout, so it may only run after initView has fetched the root view.
     */
    private void addMaskView()
    {
        // 把闪屏页maskView添加到canvas上面去
        if (maskView != null)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mFrameLayout.addView(maskView, params);
        }
    }

    /**
     * Calling it again after the mask is gone does nothing, because getParent() then returns null.
     */
    public void removeMaskView()
    {
        // 把闪屏页maskView从父布局中移除
        if (maskView != null && maskView.getParent() != null)
        {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
    }


    /**
     * The view registry is cleared only when a primary panel existed. The old store is recycled
     * before the new one is built and preloaded for the rewarded placement, and then the
     * interstitial cache is emptied.
     */
    public void resetSession() {
        if (primaryPanel != null) {
            primaryPanel.onDestroy();
            primaryPanel = null;
            app.registry.ViewRegistry.getInstance().removeAll();
        }
        if (secondaryPanel != null) {
            secondaryPanel.onDestroy();
            secondaryPanel = null;
        }
        if (dataStore != null) {
            dataStore.recycle();
            dataStore = null;
        }
        dataStore = new DataStore(INSTANCE, AppBootstrap.rewardedPlacement);
        dataStore.preload(AppBootstrap.rewardedPlacement);

        interstitial.InterstitialAds.clearAll();
    }

    public void initFeatureRouter(){
        featureRouter = new FeatureRouter(INSTANCE);
    }


    /**
     * Inner class bound to this module instance; every network broadcast stores the result in
     * SdkState for other code and reports it to the host.
     */
    class NetworkReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            boolean networkAvailable = PrefUtils.isNetworkAvailable(context);
            System.out.println(StringDecryptor.decrypt(new byte[]{}, "") + networkAvailable);
            Logger.v(StringDecryptor.decrypt(new byte[]{}, "") + networkAvailable);

            SdkState.networkAvailable = networkAvailable;
            appCallbacks.networkStatusChanged(networkAvailable);
        }
    }
}
