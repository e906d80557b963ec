/*
 * Holds process-wide static state used by the other helpers: the current Activity and its class,
 * several key strings resolved through StringDecryptor when the class loads, and one Gson instance
 * that parses the JSON payloads.
 */
package com.taltalor.solitaire.merge.card.game;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import crypto.StringDecryptor;

public class AppContext {
    public static Activity activity;

    public static Class activityClass;

    public static String facebookUidKey = StringDecryptor.decrypt(new byte[]{}, "");

    public static String adwordsReferrerKey = StringDecryptor.decrypt(new byte[]{}, "");

    public static String LAUNCHER_TYPE = StringDecryptor.decrypt(new byte[]{}, "");

    public static String rewardReminderKey = StringDecryptor.decrypt(new byte[]{}, "");

    public static String firstInstallKey = StringDecryptor.decrypt(new byte[]{}, "");

    public static String firstOnResumeKey = StringDecryptor.decrypt(new byte[]{}, "");

    public static Gson gson = new GsonBuilder().create();

    /**
     * Must run before any helper that reads AppContext.activity, because those helpers dereference
     * the field directly.
     */
    public static void init(Activity activityContext) {
        activity = activityContext;
        activityClass = activityContext.getClass();
    }
}
