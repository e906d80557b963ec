/*
 * Handles the install-referrer broadcast. When the referrer extra is non-empty, it sends a fixed
 * list of query keys to analytics as an event and logs every intent extra. It then stores the
 * referrer, capped at 1024 characters, in preferences and notifies AppModule.appCallbacks.
 * Tracking and logging errors are swallowed, so saving and the callback still happen.
 */
package com.taltalor.solitaire.merge.card.game.merge_component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import crypto.StringDecryptor;

import analytics.Analytics;
import app.limit.PrefUtils;

import app.module.AppModule;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Merge2048GPAnalyticsReceiver extends BroadcastReceiver {

    public static String referrerExtraKey = StringDecryptor.decrypt(new byte[]{}, "");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(referrerExtraKey)) {
            String referrer = intent.getStringExtra(referrerExtraKey);
            if (!TextUtils.isEmpty(referrer)) {
                try {
                    trackReferrer(context, referrer);
                    if (intent.getExtras() != null) {
                        for (String key : intent.getExtras().keySet()) {
                            String value = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // get(key) can return null. toString then throws and the catch
                                // ends the loop; extras already logged stay logged.
                                value = intent.getExtras().get(key).toString();
                            } else {
                                value = (String) intent.getExtras().get(key);
                            }
                            if (!TextUtils.isEmpty(value)) {
                                Log.v(StringDecryptor.decrypt(new byte[]{}, "") + key, value);
                            }
                        }
                    }
                } catch (Exception error) {

                }
                // Example: a 1500-character referrer is saved as its first 1024 characters.
                // Tracking above already used the full value.
                final int maxLen = 1024;
                if (referrer.length() > maxLen) {
                    referrer = referrer.substring(0, maxLen);
                }
                PrefUtils.putString(context, StringDecryptor.decrypt(new byte[]{}, ""), referrer);
                // appCallbacks is a static that may not be set when the receiver runs, so it is
                // checked first.
                if (AppModule.appCallbacks != null) {
                    AppModule.appCallbacks.onReceiveAdwords();
                }
            }
        }
    }

    private void trackReferrer(Context context, String queryString) {
        // A decrypted prefix is prepended before parsing, so getQueryParameter can read the
        // referrer's key=value pairs.
        Uri refUri = Uri.parse(StringDecryptor.decrypt(new byte[]{}, "") + queryString);
        List<String> queryKeys = Arrays.asList(StringDecryptor.decrypt(new byte[]{}, ""),
                StringDecryptor.decrypt(new byte[]{}, ""),
                StringDecryptor.decrypt(new byte[]{}, ""),
                StringDecryptor.decrypt(new byte[]{}, ""),
                StringDecryptor.decrypt(new byte[]{}, ""));
        // LinkedHashMap keeps the order of queryKeys in the log lines and in the event map.
        // putQueryParam leaves out keys whose value is missing or empty.
        Map<String, String> queryParams = new LinkedHashMap<>();
        for (String key : queryKeys) {
            putQueryParam(refUri, key, queryParams);
        }
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            Log.v(StringDecryptor.decrypt(new byte[]{}, ""), entry.getKey() + StringDecryptor.decrypt(new byte[]{}, "") + entry.getValue());
        }
        Analytics.onEvent(context, StringDecryptor.decrypt(new byte[]{}, ""), queryParams);
    }

    private void putQueryParam(Uri refUri, String key, Map<String, String> queryParams) {
        String val = refUri.getQueryParameter(key);
        if (!TextUtils.isEmpty(val)) {
            queryParams.put(key, val);
        }
    }
}
