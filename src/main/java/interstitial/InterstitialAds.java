/*
 * Keeps process-wide state for interstitial ads and, per placement, lazily builds a cached list of
 * network adapters the first time the placement is touched. init and setAdapterFactory must run
 * before any preload, show or readiness check. Otherwise the adapters are built with no context,
 * or an empty list is cached for the placement. A show walks the list in order and stops at the
 * first adapter that is ready and shows. That show is then recorded with the placement's limiter
 * and restarts the global interval. Config, order and listener changes reach adapters that are
 * already built only after clearAll.
 */
package interstitial;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.limit.AdLimiter;
import app.limit.Logger;
import app.limit.PlacementConfig;
import base.BaseAdAdapter;
import base.BaseAdAdapterFactory;
import fullscreen.AdListener;

/**
 * The interstitial manager: per placement, one adapter per network in network order. Preload loads
 * them all; show goes through the first ready one, unless the placement's limits (AdLimiter) or the
 * global interval hold it back.
 */
public class InterstitialAds {

    private static final String TAG = "InterstitialAds";
    private static final String LIMIT_TYPE = "interstitial";

    private static Context context;
    private static int[] order;
    private static boolean enabled = true;
    /**
     * Maps a placement name to its own switch and network ids. A placement with no entry here
     * falls back to the global order and switch.
     */
    private static Map<String, PlacementConfig> items = new HashMap<>();
    private static BaseAdAdapterFactory adapterFactory;
    private static AdListener listener;
    /**
     * Built adapters per placement. getAdapters fills it and only clearAll empties it.
     */
    private static final Map<String, List<BaseAdAdapter>> adapters = new HashMap<>();
    private static long globalIntervalMillis;
    /**
     * Wall-clock time of the last successful show, kept in ms. It is 0 until the first show.
     */
    private static long lastShownTime;

    public static void init(Context ctx, int[] networks) {
        context = ctx;
        order = networks;
    }

    public static void setAdapterFactory(BaseAdAdapterFactory factory) {
        adapterFactory = factory;
    }

    /**
     * Only adapters built after this call receive the listener, because getAdapters hands it over
     * at creation.
     */
    public static void setListener(AdListener adListener) {
        listener = adListener;
    }

    // global network order and switch (the "video" section of the ad config)
    public static void setConfig(int[] networks, boolean on) {
        // A null array keeps the previous order, but the switch is always replaced.
        if (networks != null) {
            order = networks;
        }
        enabled = on;
    }

    // per placement network order and switch
    public static void setItems(Map<String, PlacementConfig> placementItems) {
        items = placementItems;
    }

    // seconds between two interstitials, whatever the placement
    public static void setGlobalTimeInterval(int seconds) {
        // Multiplying by 1000L widens to long first, so large second counts do not overflow int.
        // For example, 30 becomes 30000 ms.
        globalIntervalMillis = seconds * 1000L;
    }

    public static void preload(String placement) {
        // Limits are not checked here. A disabled placement builds no adapters, and an enabled one
        // asks every adapter in its list to load, not just the first.
        if (!isEnabled(placement)) {
            Logger.v(TAG, placement + " off: no preload");
            return;
        }
        for (BaseAdAdapter adapter : getAdapters(placement)) {
            adapter.loadAd();
        }
    }

    public static boolean isPreloaded(String placement) {
        // The limits are checked before readiness, so a loaded ad still reports false while the
        // placement is held back.
        if (!isEnabled(placement) || isLimited(placement)) {
            return false;
        }
        return findReady(placement) != null;
    }

    public static void show(String placement) {
        if (!isEnabled(placement) || isLimited(placement)) {
            return;
        }
        for (BaseAdAdapter adapter : getAdapters(placement)) {
            // A ready adapter whose showAd returns false does not end the loop, so the next
            // adapter gets its turn.
            if (adapter.checkReady() && adapter.showAd()) {
                Logger.v(TAG, placement + " shown by " + adapter.getName());
                // Only a successful show is recorded and restarts the global interval. When no
                // adapter shows, nothing is recorded.
                AdLimiter.getInstance(context, placement, LIMIT_TYPE).recordShown(context);
                lastShownTime = System.currentTimeMillis();
                return;
            }
        }
    }

    // recycles every adapter, so new unit ids and orders apply on the next preload
    public static void clearAll() {
        // Each adapter is recycled before the cache is cleared. The next call for a placement then
        // rebuilds its list from the current items and order.
        for (List<BaseAdAdapter> list : adapters.values()) {
            for (BaseAdAdapter adapter : list) {
                adapter.recycle();
            }
        }
        adapters.clear();
    }

    private static boolean isEnabled(String placement) {
        PlacementConfig item = items.get(placement);
        // The global switch wins, so with it off every placement is off. A placement without an
        // entry follows the global switch alone.
        return enabled && (item == null || item.enabled);
    }

    private static boolean isLimited(String placement) {
        // For example, with a 30-second interval and a show 10 s ago, 10000 < 30000, so the
        // placement is held back. This check runs before the per-placement limiter is asked.
        if (System.currentTimeMillis() - lastShownTime < globalIntervalMillis) {
            Logger.v(TAG, placement + " held back by the global interval");
            return true;
        }
        // The limiter is looked up per placement under the interstitial type and applies that
        // placement's own caps.
        return AdLimiter.getInstance(context, placement, LIMIT_TYPE).isLimited();
    }

    private static BaseAdAdapter findReady(String placement) {
        for (BaseAdAdapter adapter : getAdapters(placement)) {
            if (adapter.checkReady()) {
                return adapter;
            }
        }
        return null;
    }

    private static List<BaseAdAdapter> getAdapters(String placement) {
        List<BaseAdAdapter> list = adapters.get(placement);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        PlacementConfig item = items.get(placement);
        // The placement's own ids override the global order. With neither, or without a factory,
        // an empty list is cached and stays empty until clearAll.
        int[] networks = item != null && item.ids != null ? item.ids : order;
        if (networks != null && adapterFactory != null) {
            for (int network : networks) {
                BaseAdAdapter adapter = adapterFactory.createAdapter(context, network, placement);
                // Networks the factory returns null for are skipped, so the list can be shorter
                // than the id array.
                if (adapter != null) {
                    adapter.setListener(listener);
                    list.add(adapter);
                }
            }
        }
        adapters.put(placement, list);
        return list;
    }
}
