/*
 * Callback contract through which the ad layer hands events, lifecycle changes, network status and
 * account data back to the host app; AnalyticsReporter sends each ad event here as an ItemRecord
 * string.
 */
package app.callbacks;

import com.taltalor.solitaire.merge.card.game.UnProguard;

public interface AdCallback extends UnProguard {

    /**
     * Receives the toString form of the ItemRecord built in AnalyticsReporter.reportEvent.
     */
    void adEvent(String params);

    void onResume();

    void onPause();

    void networkStatusChanged(boolean isAvailable);

    boolean canCallCocosMethod();

    void afterShare();

    void onReceiveAdwords();

    void onAccountKitMobile(String mobile);

    void onLoginBindToken(String token);

    void updatePersonInfo(String info);

    void onBackPressed();

    void onPackageAdd(String packageName);

    void onVideoAdOpen(String placement, String mediation);

    void onVideoAdClose(String placement, String mediation, boolean rewarded);

    void onVideoAdLoadFail(String placement, String mediation);

    void onVideoAdRewarded(String placement, String mediation);

}
