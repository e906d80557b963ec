// Stand-in for Facebook Audience Network's RewardedVideoAdListener (stubs/): adds the
// completed (reward) and closed callbacks of a rewarded video.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
