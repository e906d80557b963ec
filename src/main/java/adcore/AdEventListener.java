package adcore;

import android.view.View;

/**
 * What the banner environment reports about its ads: the view is the holder the ad shows in (or the
 * slot it loads for, before it has a holder).
 */
public interface AdEventListener {
    void onAdLoaded(View view, AdBase ad);

    void onAdRequested(View view, AdBase ad);

    /**
     * error carries the network's int code, boxed.
     */
    void onAdFailed(View view, AdBase ad, Object error, String message);

    void onAdShown(View view, AdBase ad);

    void onAdClosed(View view, AdBase ad);

    void onAdClicked(View view, AdBase ad);
}
