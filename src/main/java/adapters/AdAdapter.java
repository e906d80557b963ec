/*
 * Base of the rewarded-video adapters. Subclasses supply the network name, the unit id, showing
 * and readiness, and call the notify methods as their network reports events. Each notify method
 * updates the loading, adLoaded and showing flags and passes the event to AdManager's listener
 * when one is set. Load failure, open, reward and close also go to AppModule.appCallbacks when it
 * is set. notifyShown clears the reward flag, notifyRewarded sets it, and notifyClosed hands it to
 * the close callback and then clears it, so a reward counts only if it arrives between shown and
 * closed.
 */
package adapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdListener;
import app.ads.AdManager;
import app.limit.AdLimiter;
import app.limit.Logger;
import app.module.AppModule;

/**
 * Base of the rewarded-video adapters: one network for one placement (configKey).
 * Its events reach the manager's listener and the script (AppModule.appCallbacks).
 */
public abstract class AdAdapter {

    public Activity activity;
    public String configKey;
    public String placementId;
    public String extra;
    public boolean loading;
    public boolean showing;
    public boolean adLoaded;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private String sourceName;
    private boolean rewarded;

    public AdAdapter(Activity activity, String configKey) {
        this.activity = activity;
        this.configKey = configKey;
        // extra starts out equal to configKey.
        this.extra = configKey;
    }

    public String getPlatform() {
        return sourceName;
    }

    public String getUnitId() {
        return placementId;
    }

    public String getPlacement() {
        return configKey;
    }

    public abstract String getName();

    /** The unit id of this network for the placement. */
    public abstract String getAdUnitId();

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public boolean isEnabled() {
        return AdManager.isEnabled(configKey);
    }

    public void loadAd() {
        // placementId is read again from getAdUnitId on every load, and getUnitId returns that
        // value. loading stays true until notifyLoaded or notifyLoadFailed runs.
        placementId = getAdUnitId();
        loading = true;
        AdListener listener = AdManager.getAdListener();
        if (listener != null) {
            listener.onRequest(this);
        }
    }

    public abstract void showAd();

    public abstract boolean isAdReady();

    public void notifyLoadStarted() {
        loading = true;
        Logger.v(getName(), configKey);
    }

    public void notifyLoaded() {
        loading = false;
        adLoaded = true;
        AdListener listener = AdManager.getAdListener();
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    public void notifyLoadFailed(int code, String message) {
        loading = false;
        adLoaded = false;
        AdListener listener = AdManager.getAdListener();
        if (listener != null) {
            listener.onLoadFailed(this, code, message);
        }
        if (AppModule.appCallbacks != null) {
            AppModule.appCallbacks.onVideoAdLoadFail(configKey, getPlatform());
        }
    }

    public void notifyShown() {
        showing = true;
        rewarded = false;
        // The show is counted against the placement's limiter under the "video" kind, which is the
        // same limiter DataStore checks before it shows.
        AdLimiter.getInstance(activity, configKey, "video").recordShown(activity);
        AdListener listener = AdManager.getAdListener();
        if (listener != null) {
            listener.onShowSuccess(this);
        }
        if (AppModule.appCallbacks != null) {
            AppModule.appCallbacks.onVideoAdOpen(configKey, getPlatform());
        }
    }

    public void notifyRewarded() {
        rewarded = true;
        if (AppModule.appCallbacks != null) {
            AppModule.appCallbacks.onVideoAdRewarded(configKey, getPlatform());
        }
    }

    public void notifyClicked() {
        Logger.v(getName(), configKey);
    }

    public void notifyClosed() {
        showing = false;
        adLoaded = false;
        AdListener listener = AdManager.getAdListener();
        if (listener != null) {
            listener.onClosed(this);
        }
        if (AppModule.appCallbacks != null) {
            // rewarded tells the script whether notifyRewarded came in after notifyShown. It is
            // reset after the call, so the next show starts unrewarded.
            AppModule.appCallbacks.onVideoAdClose(configKey, getPlatform(), rewarded);
        }
        rewarded = false;
    }
}
