// Stand-in for Tapjoy's TJPlacement (stubs/): a named placement. requestContent() succeeds once
// Tapjoy is connected and the name is non-empty (else onRequestFailure), with its content available
// and ready; showContent() shows the requested content once: shown, then dismissed. Callbacks are
// posted to the main looper.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class TJPlacement {
    private static final String TAG = "TJPlacement";
    private static final int ERROR_NOT_CONNECTED = 1;
    private static final int ERROR_NO_PLACEMENT_NAME = 2;

    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * In this stub the request reaches no server: a connected placement with a name always
     * succeeds with content, whereas Tapjoy asks its server, which may have none.
     */
    public void requestContent() {
        final TJError error;
        if (!Tapjoy.isConnected()) {
            error = new TJError(ERROR_NOT_CONNECTED, "Tapjoy is not connected");
        } else if (TextUtils.isEmpty(name)) {
            error = new TJError(ERROR_NO_PLACEMENT_NAME, "placement has no name");
        } else {
            error = null;
        }
        Log.i(TAG, "requestContent " + name + (error == null ? " -> content available" : " -> failed: " + error));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    contentReady = false;
                    if (listener != null) {
                        listener.onRequestFailure(TJPlacement.this, error);
                    }
                    return;
                }
                contentReady = true;
                contentAvailable = true;
                if (listener != null) {
                    listener.onRequestSuccess(TJPlacement.this);
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    /**
     * Nothing is displayed in this stub: the show and dismiss callbacks follow at once, unlike
     * Tapjoy, which opens its content screen.
     */
    public void showContent() {
        if (!contentReady) {
            Log.i(TAG, "showContent " + name + " ignored: no content ready");
            return;
        }
        Log.i(TAG, "showContent " + name);
        contentReady = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onContentShow(TJPlacement.this);
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onContentDismiss(TJPlacement.this);
                }
            }
        });
    }
}
