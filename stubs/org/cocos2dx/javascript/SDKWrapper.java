// Stand-in for the Cocos2d-x template's org.cocos2dx.javascript.SDKWrapper (stubs/): the
// singleton the activity forwards its lifecycle to. No SDKs are plugged in here, so every call
// does nothing.
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SDKWrapper {

    private static SDKWrapper instance;

    private SDKWrapper() {
    }

    public static synchronized SDKWrapper getInstance() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void setGLSurfaceView(Cocos2dxGLSurfaceView view) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
