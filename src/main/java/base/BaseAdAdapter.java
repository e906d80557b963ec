package base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import fullscreen.AdInfo;
import fullscreen.AdListener;

/**
 * One network's interstitial for one placement. The unit id comes from the network's group
 * (getPlacements(), placement -> unit id); the events go to the manager's listener.
 */
public abstract class BaseAdAdapter {

    public static final String FORMAT = "interstitial";

    protected Context mContext;
    protected String placement;
    protected String placementId;
    // set when the adapter is switched off or recycled: it loads no more
    public boolean blocked;
    // set by onLoaded, cleared when the ad is used or a new load starts
    protected boolean loadedFlag;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread builds the
     * adapter.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdListener listener;

    /**
     * This calls getPlacements() while the subclass is still being built, so the override must not
     * read the subclass's own fields, which are not set yet. placementId stays null when there is
     * no map or no entry for the placement.
     */
    public BaseAdAdapter(Context context, String placement) {
        this.mContext = context;
        this.placement = placement;
        Map<String, String> placements = getPlacements();
        if (placements != null) {
            placementId = placements.get(placement);
        }
    }

    public abstract String getName();

    protected abstract Map<String, String> getPlacements();

    protected abstract boolean isAdReady();

    protected abstract boolean show();

    protected abstract void clearData();

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    // the manager's way to isAdReady() and show()
    public final boolean checkReady() {
        return isAdReady();
    }

    public final boolean showAd() {
        return show();
    }

    /**
     * Clears the loaded mark and reports the request; nothing is fetched here.
     */
    public void loadAd() {
        loadedFlag = false;
        if (listener != null) {
            listener.onAdRequested(getInfo());
        }
    }

    /**
     * After this the adapter is blocked and has no listener, so later callbacks from the network
     * reach no one.
     */
    public void recycle() {
        blocked = true;
        loadedFlag = false;
        listener = null;
        clearData();
    }

    public boolean isEnabled() {
        return !blocked;
    }

    protected boolean usesLiveCheck() {
        return true;
    }

    protected void onLoaded() {
        loadedFlag = true;
        if (listener != null) {
            listener.onAdLoaded(getInfo());
        }
    }

    protected void onLoadFailed() {
        loadedFlag = false;
        if (listener != null) {
            listener.onAdLoadFailed(getInfo());
        }
    }

    protected void onLoadStarted() {
        loadedFlag = false;
    }

    protected void onShown() {
        loadedFlag = false;
        if (listener != null) {
            listener.onAdShown(getInfo());
        }
    }

    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked(getInfo());
        }
    }

    protected void onClosed() {
        loadedFlag = false;
        if (listener != null) {
            listener.onAdClosed(getInfo());
        }
    }

    /**
     * A new AdInfo for each event; placementId may be null.
     */
    private AdInfo getInfo() {
        return new AdInfo(getName(), placementId, FORMAT);
    }
}
