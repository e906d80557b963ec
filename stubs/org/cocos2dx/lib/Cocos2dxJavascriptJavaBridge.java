// Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge (stubs/): there is no
// JS engine, so each script handed to the game is written to android.util.Log
// (tag "Cocos2dxJavascriptJavaBridge") where a test can read it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static void evalString(String script) {
        Log.i(TAG, String.valueOf(script));
    }
}
