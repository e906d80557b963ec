// Stand-in for Facebook Audience Network's AdListener (stubs/): load/click/impression callbacks,
// delivered on the main thread.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
