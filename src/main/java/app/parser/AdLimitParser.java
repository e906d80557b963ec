/*
 * Rebuilds the per-placement ad limits from a JSON object whose keys are placement names. It
 * clears AdLimiter's cache first, then fills a LimitConfig for each placement from up to three
 * optional integer fields.
 */
package app.parser;

import java.util.Iterator;

import crypto.StringDecryptor;
import app.limit.AdLimiter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdLimitParser 是广告限制解析器类，负责从JSON配置中解析广告展示限制规则
 * 主要功能：解析JSON格式的广告限制配置，并存入AdLimiter的配置表
 */
public class AdLimitParser {
    
    public static void parseLimitConfig(String json) {
        // Clearing first makes limiters built afterwards read the new configs. placementConfigs
        // itself is not cleared, so placements absent from this JSON keep their old entries.
        AdLimiter.recycle();
        try {
            JSONObject root = new JSONObject(json);
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String placementName = keys.next();
                AdLimiter.LimitConfig config = new AdLimiter.LimitConfig();
                // A value that is not an object throws JSONException. That ends the loop, keeping
                // the placements already stored.
                JSONObject params = root.getJSONObject(placementName);
                if (params.has(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    config.videoLimit = params.getInt(StringDecryptor.decrypt(new byte[]{}, ""));
                }
                if (params.has(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    config.interstitialLimit = params.getInt(StringDecryptor.decrypt(new byte[]{}, ""));
                }
                if (params.has(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    // Seconds are turned into milliseconds in int arithmetic before widening, so
                    // 30 becomes 30000; values above 2,147,483 overflow.
                    config.interstitialIntervalMillis = params.getInt(StringDecryptor.decrypt(new byte[]{}, "")) * 1000;
                }

                AdLimiter.placementConfigs.put(placementName, config);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
