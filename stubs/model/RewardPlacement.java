// Stand-in for IronSource's rewarded placement (stubs/): the placement a rewarded video was shown
// for, passed to RewardedVideoCallbacks.onRewarded / onClicked.
package model;

public final class RewardPlacement {
    private final String placementName;

    public RewardPlacement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return "RewardPlacement[" + placementName + "]";
    }
}
