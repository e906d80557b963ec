// Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView (stubs/): a plain SurfaceView
// that takes the EGL config sizes the game asks for; nothing is rendered here.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {

    private int redSize;
    private int greenSize;
    private int blueSize;
    private int alphaSize;
    private int depthSize;
    private int stencilSize;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** Records the wanted colour/depth/stencil bit sizes of the GL surface. */
    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize,
                                    int alphaSize, int depthSize, int stencilSize) {
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    @Override
    public String toString() {
        return super.toString() + " egl[r" + redSize + " g" + greenSize + " b" + blueSize
                + " a" + alphaSize + " d" + depthSize + " s" + stencilSize + "]";
    }
}
