package app.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapters.AdAdapter;
import adapters.AdAdapterFactory;
import app.limit.PlacementConfig;

/**
 * The rewarded-video manager: network order, switches, adapter factory and listener.
 * The placements themselves are app.module.DataStore objects.
 */
public class AdManager {

    /**
     * Empty until init, so createAdapters gives an empty list before then.
     */
    private static int[] order = new int[0];
    private static boolean enabled = true;
    private static Map<String, PlacementConfig> items = new HashMap<>();
    private static AdAdapterFactory adapterFactory;
    private static AdListener adListener;

    public static void init(Activity activity, int[] order) {
        AdManager.order = order;
    }

    public static void setAdapterFactory(AdAdapterFactory factory) {
        adapterFactory = factory;
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static AdListener getAdListener() {
        return adListener;
    }

    /** Global network order and switch from the ad config. */
    public static void setConfig(int[] order, boolean enabled) {
        // A null order keeps the one in place. The switch is always taken.
        if (order != null) {
            AdManager.order = order;
        }
        AdManager.enabled = enabled;
    }

    /** Per-placement network order and switch from the ad config. */
    public static void setItems(Map<String, PlacementConfig> items) {
        // Must not be null, since isEnabled and createAdapters read it without a check.
        AdManager.items = items;
    }

    /** Whether a placement may load: the global switch and its own. */
    public static boolean isEnabled(String placement) {
        PlacementConfig config = items.get(placement);
        return enabled && (config == null || config.enabled);
    }

    /** The adapters of a placement, in its network order (the placement's own, else the global one). */
    public static List<AdAdapter> createAdapters(Activity activity, String placement) {
        List<AdAdapter> adapters = new ArrayList<>();
        PlacementConfig config = items.get(placement);
        // A placement entry without ids falls back to the global order, as does a placement the
        // config does not name.
        int[] ids = config != null && config.ids != null ? config.ids : order;
        for (int id : ids) {
            // Adapters the factory returns null for are left out, so the list may be shorter than
            // the order, or empty.
            AdAdapter adapter = adapterFactory.createAdapter(activity, id, placement);
            if (adapter != null) {
                adapters.add(adapter);
            }
        }
        return adapters;
    }
}
