// Stand-in for IronSource's interstitial listener (stubs/): interstitial callbacks of
// mediation.BannerManager, delivered on the main thread.
package listener;

import errors.AdError2;

public interface InterstitialListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(AdError2 error);

    void onInterstitialDisplayed();

    void onInterstitialDismissed();

    void onInterstitialImpression();

    void onInterstitialError(AdError2 error);

    void onInterstitialAdClicked();
}
