// Stand-in for IronSource's rewarded placement (stubs/): the placement a rewarded video was shown
// for, passed to RewardedVideoCallbacks.onRewarded / onClicked.
package model;

/**
 * Carries no reward name or amount, unlike IronSource's placement, which does.
 */
public final class RewardPlacement {
}
