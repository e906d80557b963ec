// Stand-in for Google Mobile Ads' RewardItem (stubs/): the reward handed to onRewarded once a
// rewarded video has been watched to the end.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's RewardItem gives the reward's type and amount.
 */
public interface RewardItem {
}
