/*
 * Parses a Gson config document into four ad sections, each with a network order and a
 * per-placement network list. These are pushed to AdEnvironment, AdManager, InterstitialAds and
 * BannerAds in that order. Network names become ids through AdTypes.fromName, and unit ids for
 * three networks are collected into the static ConfigGroups. Errors are swallowed, so a bad
 * document leaves whatever was applied before it.
 */
package app.parser;

import android.text.TextUtils;

import app.ads.AdManager;

import com.google.gson.Gson;

import app.banner.BannerAds;
import adcore.AdEnvironment;
import app.json.JsonField;
import app.limit.PlacementConfig;
import interstitial.InterstitialAds;
import com.ads.AdTypes;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdConfig {

    /**
     * Each ad kind has a ...Config entry for its overall network order and on/off flag, and a
     * ...Items map from placement name to that placement's networks.
     */
    public class ConfigJson {
        @JsonField(name = "")
        EventItem interstitialConfig;
        @JsonField(name = "")
        EventItem rewardConfig;
        @JsonField(name = "")
        EventItem videoConfig;
        @JsonField(name = "")
        EventItem bannerConfig;
        @JsonField(name = "")
        Map<String, PlacementItem> interstitialItems;
        @JsonField(name = "")
        Map<String, PlacementItem> rewardItems;
        @JsonField(name = "")
        Map<String, PlacementItem> videoItems;
        @JsonField(name = "")
        Map<String, PlacementItem> bannerItems;
    }

    /**
     * The order of items becomes the placement's network order, and enabled is copied onto its
     * PlacementConfig.
     */
    class PlacementItem {
        @JsonField(name = "")
        AdItem[] items;
        @JsonField(name = "")
        boolean enabled;
    }

    class AdItem {
        @JsonField(name = "")
        String name;
        @JsonField(name = "")
        String id;
    }

    class EventItem {
        @JsonField(name = "")
        String[] eventNames;
        @JsonField(name = "")
        boolean enabled;
    }

    /**
     * The groups hold placement-to-unit-id maps. They only receive puts and are never cleared, so
     * ids from earlier loads stay for placements missing from a later document.
     */
    public static final ConfigGroup bannerEnvironmentGroup = new ConfigGroup();
    public static final ConfigGroup rewardedGroup = new ConfigGroup();
    public static final ConfigGroup bannerGroup = new ConfigGroup();
    public static final ConfigGroup interstitialGroup = new ConfigGroup();

    public static class ConfigGroup {
        public Map<String, String> facebookIds = new HashMap<>();
        public Map<String, String> admobIds = new HashMap<>();
        public Map<String, String> admobSecondaryIds = new HashMap<>();
    }

    public static void loadConfigJson(String json) {
        try {
            Gson gson = new Gson();
            // fromJson returns null for null or empty input; applyConfig then throws on its first
            // field read and catches that itself, so nothing changes.
            ConfigJson config = gson.fromJson(json, ConfigJson.class);
            applyConfig(config);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Sections apply in a fixed order and only when present; an exception partway leaves earlier
     * sections applied and skips the rest.
     */
    private static void applyConfig(ConfigJson config) {
        try {
            if (config.interstitialConfig != null) {
                AdEnvironment.setConfig(buildNetworkOrder(config.interstitialConfig), config.interstitialConfig.enabled);
            }
            if (config.interstitialItems != null) {
                // As written, interstitial placements fill bannerEnvironmentGroup, and the video
                // section below goes to InterstitialAds with interstitialGroup.
                Map<String, PlacementConfig> interstitialItems = buildPlacementMap(config.interstitialItems, bannerEnvironmentGroup);
                // Null means no placement had a recognized network, so the current items are left
                // as they are.
                if (interstitialItems != null) {
                    AdEnvironment.setItems(interstitialItems);
                }
            }
            if (config.rewardConfig != null) {
                AdManager.setConfig(buildNetworkOrder(config.rewardConfig), config.rewardConfig.enabled);
            }
            if (config.rewardItems != null) {
                Map<String, PlacementConfig> rewardItems = buildPlacementMap(config.rewardItems, rewardedGroup);
                if (rewardItems != null) {
                    AdManager.setItems(rewardItems);
                }
            }
            if (config.videoConfig != null) {
                InterstitialAds.setConfig(buildNetworkOrder(config.videoConfig), config.videoConfig.enabled);
            }
            if (config.videoItems != null) {
                Map<String, PlacementConfig> videoItems = buildPlacementMap(config.videoItems, interstitialGroup);
                if (videoItems != null) {
                    InterstitialAds.setItems(videoItems);
                }
            }
            // Runs after the first three sections and before the banner section, whether or not
            // anything above changed.
            if (AdEnvironment.getInstance() != null) {
                AdEnvironment.getInstance().recycle();
            }
            if (config.bannerConfig != null) {
                BannerAds.setConfig(buildNetworkOrder(config.bannerConfig), config.bannerConfig.enabled);
            }
            if (config.bannerItems != null) {
                Map<String, PlacementConfig> bannerItems = buildPlacementMap(config.bannerItems, bannerGroup);
                if (bannerItems != null) {
                    BannerAds.setItems(bannerItems);
                }
            }
        } catch (Exception e) {
        }
    }

    private static Map<String, PlacementConfig> buildPlacementMap(Map<String, PlacementItem> itemMap, ConfigGroup configGroup) {
        Map<String, PlacementConfig> placements = null;
        for (Map.Entry<String, PlacementItem> entry : itemMap.entrySet()) {
            String placement = entry.getKey();
            PlacementItem item = entry.getValue();
            // Empty placement keys and entries without an items array are skipped without touching
            // the id maps.
            if (TextUtils.isEmpty(placement) || item == null || item.items == null) continue;
            List<Integer> networks = new LinkedList<>();
            for (AdItem adItem : item.items) {
                int network = AdTypes.fromName(adItem.name);
                // Unrecognized names are dropped entirely; a recognized network still enters the
                // order even when its id is empty, just without a stored id.
                if (network == -1) continue;
                networks.add(network);
                if (TextUtils.isEmpty(adItem.id)) {
                    continue;
                }
                // Only networks 2, 3 and 18 store ids, each in its own map; any other recognized
                // network appears only in the order.
                switch (network) {
                    case 2: {
                        configGroup.facebookIds = putPlacementId(configGroup.facebookIds, placement, adItem);
                        break;
                    }
                    case 3: {
                        configGroup.admobIds = putPlacementId(configGroup.admobIds, placement, adItem);
                        break;
                    }
                    case 18: {
                        configGroup.admobSecondaryIds = putPlacementId(configGroup.admobSecondaryIds, placement, adItem);
                        break;
                    }
                }
            }
            // A placement with no recognized network is left out. Example: names resolving to 3,
            // -1 and 2 give ids {3, 2}.
            if (networks.size() > 0) {
                if (placements == null) {
                    placements = new HashMap<>();
                }
                int[] ids = new int[networks.size()];
                for (int i = 0; i < networks.size(); i++) {
                    ids[i] = networks.get(i);
                }
                PlacementConfig config = new PlacementConfig();
                config.ids = ids;
                config.enabled = item.enabled;
                placements.put(placement, config);
            }
        }
        return placements;
    }

    private static Map<String, String> putPlacementId(Map<String, String> items, String placement, AdItem adItem) {
        // Creates the map on first use. A repeated placement overwrites its id, so with two items
        // of the same network the later id wins.
        if (items == null) {
            items = new HashMap<>();
        }
        items.put(placement, adItem.id);
        return items;
    }

    /**
     * Returns null rather than an empty array when no name is recognized, and the setters receive
     * that null. Example: names resolving to -1 and 3 give {3}.
     */
    private static int[] buildNetworkOrder(EventItem item) {
        if (item != null && item.eventNames != null) {
            List<Integer> networks = new LinkedList<>();
            for (String networkName : item.eventNames) {
                int network = AdTypes.fromName(networkName);
                if (network != -1) {
                    networks.add(network);
                }
            }
            if (networks.size() > 0) {
                int[] ids = new int[networks.size()];
                for (int i = 0; i < networks.size(); i++) {
                    ids[i] = networks.get(i);
                }
                return ids;
            }
        }
        return null;
    }
}
