// Stand-in for the Cocos2d-x engine's Cocos2dxActivity (stubs/): an Activity whose
// onCreate puts the game view (from onCreateView()) into the RelativeLayout root
// mFrameLayout and shows it; the other lifecycle methods are Activity's own. There is no
// GL thread here: runOnGLThread posts to the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class Cocos2dxActivity extends Activity {

    protected RelativeLayout mFrameLayout;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new RelativeLayout(this);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Cocos2dxGLSurfaceView gameView = onCreateView();
        if (gameView != null) {
            mFrameLayout.addView(gameView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(mFrameLayout);
    }

    /** Builds the game view; subclasses override it to configure their own. */
    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Runs the task "on the GL thread": here, later on the main looper. */
    public void runOnGLThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
