package app.module;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adcore.AdEnvironment;
import adcore.AdLoadRequest;
import app.banner.BannerAds;
import app.limit.PlacementConfig;

/**
 * A banner slot at the bottom or centre of the root layout: resumed, it loads its placement through
 * the banner environment and shows the banner in the slot; destroyed, it drops the banner and leaves
 * the root. The slot's placement is "bottom" or "center", after its position.
 */
public class Panel {
    public enum BannerPosition { BOTTOM, CENTER }

    private final RelativeLayout rootView;
    private final FrameLayout container;
    private final RelativeLayout.LayoutParams params;
    private final String placement;
    private AdLoadRequest request;
    private boolean ready;

    public Panel(Context context, RelativeLayout rootView, BannerPosition position) {
        this.rootView = rootView;
        this.container = new FrameLayout(context);
        this.params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == BannerPosition.BOTTOM) {
            this.placement = "bottom";
            this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            this.placement = "center";
            this.params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    // the slot is up (resumed and not destroyed since)
    public boolean isReady() {
        return this.ready;
    }

    // Puts the slot in the root and loads its banner, unless one is loading or shown.
    public void onResume() {
        // Set even when the banner is off, since it tracks the slot, not the ad.
        this.ready = true;
        // The container joins the root only once. Resuming again leaves it in place.
        if (this.container.getParent() == null) {
            this.rootView.addView(this.container, this.params);
        }
        // A pending or shown banner is kept. A request that ended, with every network failed or
        // cancelled, is replaced.
        if (this.request != null && !this.request.isDone()) {
            return;
        }
        PlacementConfig config = BannerAds.getConfig(this.placement);
        // Nothing loads while the slot is off or before the environment is initialised. The next
        // resume tries again.
        if (!config.enabled || AdEnvironment.getInstance() == null) {
            return;
        }
        // A null ids makes the environment use the placement's own order, else its global one.
        this.request = AdEnvironment.getInstance().load(this.placement, config.ids, this.container);
    }

    public void onDestroy() {
        this.ready = false;
        if (this.request != null) {
            // cancel reports a shown banner closed and removes its holder from the container.
            AdEnvironment.getInstance().cancel(this.request);
            this.request = null;
        }
        if (this.container.getParent() != null) {
            ((ViewGroup) this.container.getParent()).removeView(this.container);
        }
    }
}
