package fullscreen;

/**
 * Events of the interstitial adapters, handed on by InterstitialAds.
 */
public interface AdListener {
    void onAdLoaded(AdInfo info);

    void onAdLoadFailed(AdInfo info);

    void onAdShown(AdInfo info);

    void onAdClicked(AdInfo info);

    void onAdClosed(AdInfo info);

    /**
     * Sent by BaseAdAdapter.loadAd when a load is asked, before any result.
     */
    void onAdRequested(AdInfo info);
}
