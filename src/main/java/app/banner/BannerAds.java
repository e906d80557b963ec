package app.banner;

import app.limit.PlacementConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The banner slots' own switch and network order, globally and per slot placement. A slot the
 * config does not name follows the global switch (on until the config turns it off) and the
 * banner environment's order.
 */
public class BannerAds {
    private static int[] order;
    private static boolean enabled = true;
    private static Map<String, PlacementConfig> items = new HashMap<>();

    public static void setConfig(int[] ids, boolean on) {
        order = ids;
        enabled = on;
    }

    public static void setItems(Map<String, PlacementConfig> placementItems) {
        items = placementItems;
    }

    /**
     * Never returns null. For a slot the config does not name it builds a fresh config from the
     * globals, so changing that object affects no later call.
     */
    public static PlacementConfig getConfig(String placement) {
        PlacementConfig config = items.get(placement);
        if (config == null) {
            config = new PlacementConfig();
            // A null global order makes the slot pass no order, and the environment then uses its
            // own.
            config.ids = order;
            config.enabled = enabled;
        }
        return config;
    }
}
