/*
 * Gives one cached limiter per placement and ad type, each with a daily cap and, for
 * interstitials, a minimum gap between shows taken from placementConfigs when it is created. The
 * daily count and its day are stored in the default shared preferences under a placement_adType_
 * prefix, so the count survives restarts within the same day. Callers ask isLimited before showing
 * and call recordShown after showing. placementConfigs must be filled before getInstance, because
 * a cached limiter never rereads it until recycle clears the cache.
 */
package app.limit;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告限制器类，用于控制广告的展示频率和每日次数限制
 * 支持按放置位置和广告类型的配置化管理
 */
public class AdLimiter {
    
    /**
     * Defaults mean no cap and no interval; a placement missing from placementConfigs gets exactly
     * these.
     */
    public static class LimitConfig {
        public int videoLimit = Integer.MAX_VALUE;
        public int interstitialLimit = Integer.MAX_VALUE;
        public long interstitialIntervalMillis = 0;
    }
    
    /**
     * Filled by AdLimitParser and read only in getInstance when a limiter is first built.
     */
    public static Map<String, LimitConfig> placementConfigs = new HashMap<>();
    
    private final String placement;
    private final String adType;
    private final long intervalMillis;
    /**
     * Kept only in memory and starting at 0, so after a restart the first interval check always
     * passes.
     */
    private long lastShownTime;
    private int dailyLimit = Integer.MAX_VALUE;
    private int dailyCount;
    // the day (since the epoch) that dailyCount counts
    private long day;
 
    
    /**
     * Keyed by placement + "_" + adType, giving one shared limiter per pair.
     */
    private static Map<String, AdLimiter> instances = new HashMap<>();

    /**
     * Drops cached limiters so the next getInstance picks up new placementConfigs; stored counts
     * stay in preferences and are reloaded.
     */
    public static void recycle()
    {
        instances.clear();
    }

    public static AdLimiter getInstance(Context context, String placement, String adType) {
        String key = placement + "_" + adType;
        AdLimiter instance = instances.get(key);
        if (instance != null) {
            return instance;
        }
        int videoLimit = Integer.MAX_VALUE;
        int interstitialLimit = Integer.MAX_VALUE;
        long interstitialIntervalMillis = 0;
        LimitConfig config = placementConfigs.get(placement);
        if (config != null) {
            // adType must be non-null, since it is switched on and compared with equals. Only
            // "interstitial" gets an interval; any type other than "video" and "interstitial"
            // keeps an unlimited cap and a zero interval.
            switch (adType) {
                case "video":
                    videoLimit = config.videoLimit;
                    break;
                case "interstitial":
                    interstitialLimit = config.interstitialLimit;
                    interstitialIntervalMillis = config.interstitialIntervalMillis;
                    break;
            }
        }
        int limit = videoLimit;
        if (adType.equals("interstitial")) {
            limit = interstitialLimit;
        }
        instance = new AdLimiter(context, placement, adType, limit, interstitialIntervalMillis);
        instances.put(key, instance);
        return instance;
    }

    private AdLimiter(Context context, String placement, String adType, int dailyLimit, long intervalMillis) {
        this.placement = placement;
        this.adType = adType;
        this.dailyLimit = dailyLimit;
        long now = System.currentTimeMillis();
        // Days are whole UTC days since the epoch, so the count resets at UTC midnight, not at
        // local midnight.
        long nowDay = now / DateUtils.DAY_IN_MILLIS;
        // A stored day that differs from today resets the stored count to 0 before it is read
        // below, so a new day starts from zero.
        if (PrefUtils.getLongPref(context, getDateKey(), 0) != nowDay) {
            PrefUtils.setLongPref(context, getDateKey(), nowDay);
            PrefUtils.setIntPref(context, getDailyTimesKey(), 0);
        }
        this.day = nowDay;
        this.intervalMillis = intervalMillis;
        this.dailyCount = PrefUtils.getIntPref(context, getDailyTimesKey(), 0);
    }

    /**
     * 判断当前是否处于限制状态
     * 检查时间间隔和每日次数限制
     * @return true表示被限制，不允许展示；false表示允许展示
     */
    public boolean isLimited() {
        // 新的一天重新计数
        long nowDay = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        // The rollover resets only the in-memory count; preferences catch up at the next
        // recordShown.
        if (nowDay != day) {
            day = nowDay;
            dailyCount = 0;
        }
        // 检查时间间隔
        if (System.currentTimeMillis() - lastShownTime < intervalMillis) {
            Logger.v("AdLimit_" + adType + "_" + placement, placement + " " + adType + " 展示-时间-是否受限：true");
            return true;
        }
        Logger.v("AdLimit_" + adType + "_" + placement, placement + " " + adType + " 展示-时间-是否受限：false");
        Logger.v("AdLimit_" + adType + "_" + placement, placement + " " + adType + (dailyCount >= dailyLimit) + " 当日展示次数：" + dailyCount + " 每日次数上限 " + dailyLimit);

        // 检查每日次数限制
        return dailyCount >= dailyLimit;
    }

    /**
     * 记录广告展示
     * 更新最后展示时间并增加当日展示次数
     */
    public void recordShown(Context context) {
        lastShownTime = System.currentTimeMillis();
        dailyCount++;
        if (context != null) {
            // Writes the day along with the count so the stored pair stays consistent after an
            // in-memory rollover.
            PrefUtils.setLongPref(context, getDateKey(), day);
            PrefUtils.setIntPref(context, getDailyTimesKey(), dailyCount);
        }
        Logger.v("AdLimit", "  " + placement + "" + dailyLimit);
    }

    private String getDailyTimesKey() {
        return getPrefix() + "daily_times";
    }

    private String getDateKey() {
        return getPrefix() + "date";
    }

    private String getPrefix() {
        return placement + "_" + adType + "_";
    }
}
