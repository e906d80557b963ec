// Stand-in for IronSource's rewarded video listener (stubs/): rewarded video callbacks of
// mediation.BannerManager, delivered on the main thread.
package listeners;

import errors.AdError2;
import model.RewardPlacement;

public interface RewardedVideoCallbacks {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onPlaybackStarted();

    void onPlaybackEnded();

    void onShowFailed(AdError2 error);

    void onAvailabilityChanged(boolean available);

    void onRewarded(RewardPlacement placement);

    void onClicked(RewardPlacement placement);
}
