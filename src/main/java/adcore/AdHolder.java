/*
 * The view a banner shows in. The constructor stores the view and then calls initView, so a
 * subclass's initView runs before that subclass's field initializers and constructor body. recycle
 * detaches the view from its parent, if it has one.
 */
package adcore;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view a banner shows in (inflated from the environment's holder layout).
 */
public abstract class AdHolder {
    public View view;
    public String sourceId;

    public AdHolder(AdEnvironment adEnvironment, View view, boolean nativeAd) {
        this.view = view;
        initView();
    }

    public View findViewById(int id) {
        return this.view.findViewById(id);
    }

    public void initView() {
    }

    public void updateVisibility() {
    }

    public void recycle() {
        if (this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
    }
}
