// Stand-in for Facebook Audience Network's InterstitialAdListener (stubs/): adds the
// displayed/dismissed callbacks of a full-screen interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
