/*
 * The banner environment. load builds an AdLoadRequest and tries its networks in order, and each
 * banner reports back through the package-private callbacks. A failure recycles that banner and
 * moves on to the next network. A success inflates a holder, adds it to the slot and shows the
 * banner in it. A holder counts as shown only once onHolderReady is called with its view; that
 * call registers the ad view with ViewRegistry, and cancel undoes it. A request stays in the
 * requests list from load until every network has failed or it is cancelled. init must run before
 * getInstance is used, and setAdapterFactory must run before load.
 */
package adcore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.limit.PlacementConfig;
import app.registry.ViewRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The banner environment: loads a placement through its networks in order (a failed network hands on
 * to the next), shows the loaded banner in a holder inflated into the slot, and reports every step to
 * the listener. Network order and switch come from the config, globally and per placement.
 */
public class AdEnvironment {
    private static AdEnvironment instance;
    private static AdFactoryBase adapterFactory;
    private static AdEventListener listener;
    private static int[] order;
    private static boolean enabled = true;
    /**
     * Per-placement configs. A placement missing from this map follows the global switch and
     * order.
     */
    private static Map<String, PlacementConfig> items = new HashMap<>();

    private final Context context;
    // the holder layout, and the ad view in it that is registered once shown
    private final int[] layoutIds;
    private final int[] viewIds;
    private final List<AdLoadRequest> requests = new ArrayList<>();

    private AdEnvironment(Context context, int[] layoutIds, int[] viewIds) {
        this.context = context;
        this.layoutIds = layoutIds;
        this.viewIds = viewIds;
    }

    public static void init(Context context, int[] layoutIds, int[] viewIds) {
        instance = new AdEnvironment(context, layoutIds, viewIds);
    }

    public static AdEnvironment getInstance() {
        return instance;
    }

    public static void setAdapterFactory(AdFactoryBase factory) {
        adapterFactory = factory;
    }

    public static void setListener(AdEventListener adEventListener) {
        listener = adEventListener;
    }

    public static void setConfig(int[] ids, boolean on) {
        order = ids;
        enabled = on;
    }

    public static void setItems(Map<String, PlacementConfig> placementItems) {
        items = placementItems;
    }

    // Loads a placement into a slot: the slot's own order if it has one, else the configured order.
    public AdLoadRequest load(String placement, int[] slotOrder, ViewGroup container) {
        PlacementConfig config = items.get(placement);
        // Both the global switch and the placement's own switch must be on. When either is off,
        // the request gets a null order and loadNext ends it at once.
        boolean on = enabled && (config == null || config.enabled);
        // The slot's order wins, then the placement's ids, then the global order. For example,
        // with slotOrder null and config ids {3,9}, the networks are {3,9}. If the chosen array is
        // null, the request ends at once with no banner.
        int[] networks = slotOrder != null ? slotOrder : (config != null ? config.ids : order);
        AdLoadRequest request = new AdLoadRequest(this, placement, container, on ? networks : null);
        this.requests.add(request);
        loadNext(request);
        return request;
    }

    private void loadNext(AdLoadRequest request) {
        // index moves past every network tried, including those the factory returns null for, so a
        // failed network is never retried. For example, with order {2,3,18} and the factory
        // returning null for 2, network 3 loads and index is left at 2.
        while (request.order != null && request.index < request.order.length) {
            AdBase ad = adapterFactory.createBanner(this.context, request.order[request.index++], request.placement, false);
            if (ad != null) {
                request.ad = ad;
                ad.load(request);
                return;
            }
        }
        // No network is left. The request is marked done and dropped, and no event of its own is
        // reported.
        request.ad = null;
        request.done = true;
        this.requests.remove(request);
    }

    // Drops the slot's banner and holder; a shown banner is reported closed.
    public void cancel(AdLoadRequest request) {
        request.done = true;
        this.requests.remove(request);
        if (request.ad != null) {
            if (request.shown && listener != null) {
                listener.onAdClosed(viewOf(request), request.ad);
            }
            request.ad.recycle();
            request.ad = null;
        }
        if (request.holder != null) {
            if (request.shown) {
                // viewIds[0] is the same view that onHolderReady registered, so only the ad views
                // of shown holders are taken out of the registry.
                ViewRegistry.getInstance().remove(request.holder.findViewById(this.viewIds[0]));
            }
            request.holder.recycle();
            request.holder = null;
        }
    }

    // Drops every loaded or loading banner, so the next load takes the current ids.
    public void recycle() {
        // The loop runs over a copy because cancel removes each request from this.requests.
        for (AdLoadRequest request : new ArrayList<>(this.requests)) {
            cancel(request);
        }
    }

    public void onHolderReady(View view, String sourceId) {
        for (AdLoadRequest request : this.requests) {
            if (request.holder != null && request.holder.view == view) {
                request.shown = true;
                ViewRegistry.getInstance().add(view.findViewById(this.viewIds[0]));
                if (listener != null) {
                    listener.onAdShown(view, request.ad);
                }
                return;
            }
        }
    }

    void onAdRequested(AdLoadRequest request, AdBase ad) {
        if (listener != null) {
            listener.onAdRequested(viewOf(request), ad);
        }
    }

    void onAdLoaded(AdLoadRequest request, AdBase ad) {
        // This drops late callbacks from a cancelled request, or from a banner that has since been
        // replaced by the next network.
        if (request.done || request.ad != ad) {
            return;
        }
        if (listener != null) {
            listener.onAdLoaded(viewOf(request), ad);
        }
        // The view is inflated unattached, then bound, and added to the slot only after bind, so
        // the holder is filled before it appears.
        View view = LayoutInflater.from(this.context).inflate(this.layoutIds[0], request.container, false);
        AdHolder holder = adapterFactory.createHolder(this, view, false);
        holder.sourceId = request.placement;
        request.holder = holder;
        ad.bind(holder);
        request.container.addView(view);
        ad.show(holder);
    }

    void onAdFailed(AdLoadRequest request, AdBase ad, int code, String message) {
        if (request.done || request.ad != ad) {
            return;
        }
        if (listener != null) {
            listener.onAdFailed(viewOf(request), ad, code, message);
        }
        // The banner is recycled before moving on, which clears its request, so any further events
        // it sends stop at AdBase's null check.
        ad.recycle();
        loadNext(request);
    }

    void onAdClicked(AdLoadRequest request, AdBase ad) {
        if (request.done || request.ad != ad) {
            return;
        }
        if (listener != null) {
            listener.onAdClicked(viewOf(request), ad);
        }
    }

    private View viewOf(AdLoadRequest request) {
        return request.holder != null ? request.holder.view : request.container;
    }
}
