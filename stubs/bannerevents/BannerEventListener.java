// Stand-in for IronSource's banner listener (stubs/): callbacks of a banner.BannerView, delivered
// on the main thread.
package bannerevents;

import errors.AdError2;

public interface BannerEventListener {
    void onBannerLoaded();

    void onBannerFailed(AdError2 error);

    void onBannerClicked();

    void onBannerExpanded();

    void onBannerCollapsed();

    void onBannerImpression();
}
