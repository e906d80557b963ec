/*
 * The rewarded-video placement object. preload creates a placement's adapters once through
 * AdManager and starts a load on each one. isPreloaded and show both look for the first ready
 * adapter in network order, and both check the placement's AdLimiter. Because a type names the
 * placement, one object can serve several placements, each with its own adapter list keyed by that
 * name. recycle forgets every list, so the next preload creates new adapters.
 */
package app.module;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adapters.AdAdapter;
import app.ads.AdListener;
import app.ads.AdManager;
import app.limit.AdLimiter;

/**
 * The rewarded-video placement object: loads the placement's adapters in network order,
 * tells whether one is ready and shows through the first ready one.
 * A type names the placement; an empty one is this object's own placement.
 */
public class DataStore {

    private final Activity activity;
    private final String placement;
    private final Map<String, List<AdAdapter>> adapters = new ConcurrentHashMap<>();

    public DataStore(Activity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    public void preload(String type) {
        String key = placementOf(type);
        List<AdAdapter> list = adapters.get(key);
        if (list == null) {
            list = AdManager.createAdapters(activity, key);
            adapters.put(key, list);
        }
        for (AdAdapter adapter : list) {
            adapter.loadAd();
        }
    }

    public boolean isPreloaded(String type) {
        String key = placementOf(type);
        return firstReady(key) != null && !AdLimiter.getInstance(activity, key, "video").isLimited();
    }

    public void show(String type) {
        String key = placementOf(type);
        AdAdapter adapter = firstReady(key);
        if (adapter == null) {
            // When no adapter is ready, show returns without telling the listener.
            return;
        }
        AdListener listener = AdManager.getAdListener();
        // A limited placement reports onShowFailed and does not show, even though an adapter is
        // ready.
        if (AdLimiter.getInstance(activity, key, "video").isLimited()) {
            if (listener != null) {
                listener.onShowFailed(adapter);
            }
            return;
        }
        if (listener != null) {
            listener.onShow(adapter);
        }
        adapter.showAd();
    }

    public void recycle() {
        adapters.clear();
    }

    private String placementOf(String type) {
        // TextUtils.isEmpty covers both null and "", so show(null) and show("") both use the
        // constructor's placement.
        return TextUtils.isEmpty(type) ? placement : type;
    }

    private AdAdapter firstReady(String key) {
        List<AdAdapter> list = adapters.get(key);
        if (list != null) {
            for (AdAdapter adapter : list) {
                if (adapter.isAdReady()) {
                    return adapter;
                }
            }
        }
        return null;
    }
}
