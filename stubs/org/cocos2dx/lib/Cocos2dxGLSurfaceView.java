// Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView (stubs/): a plain SurfaceView;
// nothing is rendered here, so the EGL config sizes the game asks for are not kept.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize,
                                    int alphaSize, int depthSize, int stencilSize) {
    }
}
