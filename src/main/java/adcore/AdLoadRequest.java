package adcore;

import android.view.ViewGroup;

/**
 * One load of a placement into a slot: the networks in order, the one being tried, and the holder
 * its banner shows in.
 */
public class AdLoadRequest {
    final AdEnvironment environment;
    final String placement;
    final String sizeName = "banner";
    final ViewGroup container;
    final int[] order;
    /**
     * Next network to try. It equals order.length once all were tried.
     */
    int index;
    AdBase ad;
    AdHolder holder;
    /**
     * Set when the holder reports ready. It decides whether cancel reports a close and unregisters
     * the ad view.
     */
    boolean shown;
    boolean done;

    AdLoadRequest(AdEnvironment environment, String placement, ViewGroup container, int[] order) {
        this.environment = environment;
        this.placement = placement;
        this.container = container;
        this.order = order;
    }

    // ended: every network failed, or it was cancelled
    public boolean isDone() {
        return done;
    }
}
