// Stand-in for Tapjoy's Tapjoy entry point (stubs/): connect succeeds only with a non-empty SDK key;
// placements, user id and the virtual-currency balance (nothing is earned without a Tapjoy server,
// so it stays at zero). Callbacks are posted to the main looper.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Hashtable;

public final class Tapjoy {
    private static final String TAG = "Tapjoy";
    private static final String CURRENCY_NAME = "currency";

    private static volatile boolean connected;
    private static String userId;
    private static int currencyBalance;

    private Tapjoy() {
    }

    /**
     * In this stub connect checks only that the SDK key is non-empty and ignores the context and
     * flags, whereas Tapjoy contacts its server.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                               final TJConnectListener listener) {
        final boolean ok = !TextUtils.isEmpty(sdkKey);
        Log.i(TAG, "connect flags=" + flags + (ok ? " -> connected" : " -> failed: no SDK key"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = ok;
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onConnectSuccess();
                } else {
                    listener.onConnectFailure();
                }
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id) {
        userId = id;
        Log.i(TAG, "setUserID " + id);
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        Log.i(TAG, "getPlacement " + name + " user=" + userId);
        return new TJPlacement(name, listener);
    }

    /**
     * The body is empty in this stub, so the listener is dropped and never called, unlike Tapjoy,
     * which reports earned currency to it.
     */
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        final boolean ok = connected;
        Log.i(TAG, "getCurrencyBalance" + (ok ? " -> " + currencyBalance : " -> failed: not connected"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, currencyBalance);
                } else {
                    listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
                }
            }
        });
    }
}
