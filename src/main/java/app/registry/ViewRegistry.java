/*
 * A single list of ad views the banner environment has shown. AdEnvironment adds a view when its
 * holder is reported ready and removes it on cancel. removeAll detaches each registered view from
 * its parent and then empties the list.
 */
package app.registry;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad views the banner environment has shown.
 */
public class ViewRegistry {
    private static final ViewRegistry instance = new ViewRegistry();
    private final List<View> views = new ArrayList<>();

    private ViewRegistry() {
    }

    public static ViewRegistry getInstance() {
        return instance;
    }

    public void add(View view) {
        this.views.add(view);
    }

    public void remove(View view) {
        this.views.remove(view);
    }

    // Takes every shown ad view off the screen.
    public void removeAll() {
        for (View view : this.views) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        this.views.clear();
    }
}
