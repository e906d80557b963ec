/*
 * Cocos2d-x host activity that runs the game and passes each Android lifecycle callback on to
 * SDKWrapper, to GameSdk when isSdkReady is true, and to an AppModule started with a
 * CocosJsBridge. onCreate keeps only the instance that is the task root; any other copy finishes
 * before INSTANCE or appModule is set. INSTANCE is the static handle that CocosJsBridge uses to
 * reach the GL thread. Destroying the kept instance tears down each component, logs an exit event
 * and ends the process.
 */
package com.taltalor.solitaire.merge.card.merge2048.merge_component;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.taltalor.solitaire.merge.card.game.AppContext;
import com.taltalor.solitaire.merge.card.game.UnProguard;
import com.taltalor.solitaire.merge.card.merge2048.protocol.CocosJsBridge;

import crypto.StringDecryptor;

import analytics.Analytics;
import app.limit.Logger;

import app.module.AppModule;
import app.startup.EventIds;

import gamesdk.GameSdk;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Merge2048MainActivity extends Cocos2dxActivity implements UnProguard {
    public static Merge2048MainActivity INSTANCE;
    public static final String LAUNCHER_TYPE = StringDecryptor.decrypt(new byte[]{}, "");
    private static final Handler handler = new Handler();
    private AppModule appModule;

    /**
     * Launches with a plain explicit intent; Merge2048DialogActivity passes itself as the context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Merge2048MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The architecture event is sent before the task-root check, so a copy that finishes at
        // once still records it.
        statisticsOsArch();

        // A copy launched into a task it does not root finishes here, leaving INSTANCE and
        // appModule as they were; its onDestroy then sees appModule null and skips the teardown.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        INSTANCE = this;
        // AppContext is set up before AppModule.start receives the bridge, and that bridge later
        // reaches Cocos through INSTANCE.
        AppContext.init(Merge2048MainActivity.this);
        appModule = AppModule.getInstance();
        appModule.start(this, new CocosJsBridge());
        SDKWrapper.getInstance().init(this);
        GameSdk.setDebugMode(false);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glView = new Cocos2dxGLSurfaceView(this);
        // Bit sizes in order red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8, which gives
        // an RGB565 surface with no alpha.
        glView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper gets the same view before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glView);
        return glView;
    }


    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // GameSdk is called in resume, pause and destroy only once isSdkReady reports true.
        if (GameSdk.isSdkReady()) {
            GameSdk.onResume(this);
        }
        appModule.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        if (GameSdk.isSdkReady()) {
            GameSdk.onPause(this);
        }
        appModule.onPause();
    }

    @Override
    protected void onDestroy() {
        if (appModule == null) {
            // a copy finished in onCreate: the game's own activity goes on
            super.onDestroy();
            return;
        }
        // A teardown exception is caught so that the finally block still runs.
        try {
            super.onDestroy();
            SDKWrapper.getInstance().onDestroy();
            if (GameSdk.isSdkReady()) {
                GameSdk.onDestroy();
            }
            appModule.onDestroy();
        } catch (Exception e) {
        } finally {
            try {
                // Whether teardown succeeded or threw, an exit event is logged and System.exit(0)
                // ends the whole process.
                Analytics.onEvent(Merge2048App.instance, EventIds.EVENT_EXIT, StringDecryptor.decrypt(new byte[]{}, ""));
                System.exit(0);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        appModule.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish by default;
        // SDKWrapper and appModule decide what the back key does.
        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        SDKWrapper.getInstance().onBackPressed();
        appModule.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // In this method and the next three, SDKWrapper is told before super runs; the other
        // callbacks tell it after super.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    public RelativeLayout getRootView() {
        // Returns the root layout field inherited from Cocos2dxActivity.
        return this.mFrameLayout;
    }

    private void statisticsOsArch() {
        String arch = StringDecryptor.decrypt(new byte[]{}, "");
        try {
            // SUPPORTED_64_BIT_ABIS exists only from API 21 on, so the version check runs first.
            // The label changes from its default only when the device lists at least one 64-bit
            // ABI, and an exception picks a third label.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                arch = StringDecryptor.decrypt(new byte[]{}, "");
            }
        } catch (Exception e) {
            arch = StringDecryptor.decrypt(new byte[]{}, "");
        }
        Analytics.onEvent(this, EventIds.EVENT_OS_ARCH, arch);
    }
}
