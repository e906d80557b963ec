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

    public static final ConfigGroup videoGroup = new ConfigGroup();
    public static final ConfigGroup interstitialGroup = new ConfigGroup();
    public static final ConfigGroup bannerGroup = new ConfigGroup();
    public static final ConfigGroup nativeGroup = new ConfigGroup();

    public static class ConfigGroup {
        public Map<String, String> typeTwoIds = new HashMap<>();
        public Map<String, String> typeThreeIds = new HashMap<>();
        public Map<String, String> typeEighteenIds = new HashMap<>();
    }

    public static void loadConfigJson(String json) {
        try {
            Gson gson = new Gson();
            ConfigJson config = gson.fromJson(json, ConfigJson.class);
            applyConfig(config);
        }
        catch (Exception e)
        {
        }
    }

    private static void applyConfig(ConfigJson config) {
        try {
            if (config.interstitialConfig != null) {
                AdEnvironment.setInterstitial(buildEventIds(config.interstitialConfig), config.interstitialConfig.enabled);
            }
            if (config.interstitialItems != null) {
                Map<String, PlacementConfig> interstitialItems = buildPlacementMap(config.interstitialItems, videoGroup);
                if (interstitialItems != null) {
                    AdEnvironment.setInterstitialItems(interstitialItems);
                }
            }
            if (config.rewardConfig != null) {
                AdManager.setConfig(buildEventIds(config.rewardConfig), config.rewardConfig.enabled);
            }
            if (config.rewardItems != null) {
                Map<String, PlacementConfig> rewardItems = buildPlacementMap(config.rewardItems, interstitialGroup);
                if (rewardItems != null) {
                    AdManager.setItems(rewardItems);
                }
            }
            if (config.videoConfig != null) {
                InterstitialAds.setConfig(buildEventIds(config.videoConfig), config.videoConfig.enabled);
            }
            if (config.videoItems != null) {
                Map<String, PlacementConfig> videoItems = buildPlacementMap(config.videoItems, nativeGroup);
                if (videoItems != null) {
                    InterstitialAds.setItems(videoItems);
                }
            }
            if (AdEnvironment.getInstance() != null) {
                AdEnvironment.getInstance().recycle();
            }
            if (config.bannerConfig != null) {
                BannerAds.setConfig(buildEventIds(config.bannerConfig), config.bannerConfig.enabled);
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
            if (TextUtils.isEmpty(placement) || item == null || item.items == null) continue;
            List<Integer> idTypes = new LinkedList<>();
            for (AdItem adItem : item.items) {
                int adIdType = AdTypes.fromName(adItem.name);
                if (adIdType == -1) continue;
                idTypes.add(adIdType);
                if (TextUtils.isEmpty(adItem.id)) {
                    continue;
                }
                switch (adIdType) {
                    case 2: {
                        configGroup.typeTwoIds = putPlacementId(configGroup.typeTwoIds, placement, adItem);
                        break;
                    }
                    case 3: {
                        configGroup.typeThreeIds = putPlacementId(configGroup.typeThreeIds, placement, adItem);
                        break;
                    }
                    case 18: {
                        configGroup.typeEighteenIds = putPlacementId(configGroup.typeEighteenIds, placement, adItem);
                        break;
                    }
                }
            }
            if (idTypes.size() > 0) {
                if (placements == null) {
                    placements = new HashMap<>();
                }
                int[] ids = new int[idTypes.size()];
                for (int i = 0; i < idTypes.size(); i++) {
                    ids[i] = idTypes.get(i);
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
        if (items == null) {
            items = new HashMap<>();
        }
        items.put(placement, adItem.id);
        return items;
    }

    private static int[] buildEventIds(EventItem item) {
        if (item != null && item.eventNames != null) {
            List<Integer> idTypes = new LinkedList<>();
            for (String it : item.eventNames) {
                int n = AdTypes.fromName(it);
                if (n != -1) {
                    idTypes.add(n);
                }
            }
            if (idTypes.size() > 0) {
                int[] ids = new int[idTypes.size()];
                for (int i = 0; i < idTypes.size(); i++) {
                    ids[i] = idTypes.get(i);
                }
                return ids;
            }
        }
        return null;
    }
}
