package app.ads;

import adapters.AdAdapter;

/**
 * Events of the rewarded-video adapters, reported by {@link AdManager}.
 */
public interface AdListener {

    void onRequest(AdAdapter adapter);

    /**
     * Comes before showAd is called. onShowSuccess follows only once the video is open.
     */
    void onShow(AdAdapter adapter);

    void onLoadFailed(AdAdapter adapter, int code, String message);

    void onLoaded(AdAdapter adapter);

    void onClosed(AdAdapter adapter);

    void onShowSuccess(AdAdapter adapter);

    /**
     * Reported when the placement's video limit blocks a show.
     */
    void onShowFailed(AdAdapter adapter);
}
