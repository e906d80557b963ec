/*
 * A banner of one network for one placement. load keeps the request, takes the size name from it,
 * looks up the unit id for the placement in the subclass's id map, and reports the request to the
 * environment. The notify methods report to the environment only while a request is held. recycle
 * drops the request, so later events from this banner go nowhere.
 */
package adcore;

import android.content.Context;

import java.util.Map;

/**
 * A banner of one network for one placement: loads with the unit id its id map gives the placement,
 * and reports load, failure, open and click to the environment.
 */
public abstract class AdBase {
    protected Context mContext;
    protected String adUnitId;
    protected String sizeName;
    private final String placement;
    private AdLoadRequest request;

    public AdBase(Context context, String placement) {
        this.mContext = context;
        this.placement = placement;
    }

    protected abstract Map<String, String> getIdMap();

    public abstract String getName();

    public String getFormat() {
        return this.sizeName;
    }

    public String getPlacementId() {
        return this.adUnitId;
    }

    public String getSource() {
        return this.placement;
    }

    public boolean isNativeAd() {
        return false;
    }

    public void load(AdLoadRequest adLoadRequest) {
        this.request = adLoadRequest;
        this.sizeName = adLoadRequest.sizeName;
        Map<String, String> ids = getIdMap();
        // If the map is null or has no entry for the placement, adUnitId keeps its earlier value,
        // which is null on the first load.
        if (ids != null && ids.containsKey(this.placement)) {
            this.adUnitId = ids.get(this.placement);
        }
        adLoadRequest.environment.onAdRequested(adLoadRequest, this);
    }

    protected void notifyLoaded() {
        if (this.request != null) {
            this.request.environment.onAdLoaded(this.request, this);
        }
    }

    protected void notifyFailed(int code, String message) {
        if (this.request != null) {
            this.request.environment.onAdFailed(this.request, this, code, message);
        }
    }

    protected void notifyOpened(Object extra) {
        if (this.request != null) {
            this.request.environment.onAdClicked(this.request, this);
        }
    }

    protected void notifyClicked() {
        if (this.request != null) {
            this.request.environment.onAdClicked(this.request, this);
        }
    }

    public void bind(AdHolder holder) {
    }

    public void show(AdHolder holder) {
    }

    /**
     * Once the request is dropped, the environment also ignores late events, because its callbacks
     * compare request.ad with the reporting banner.
     */
    public void recycle() {
        this.request = null;
    }
}
