// Stand-in for IronSource's offerwall listener (stubs/): offerwall callbacks of
// mediation.BannerManager, delivered on the main thread.
package listeners;

import errors.AdError2;

public interface OfferwallListener {
    void onAvailabilityChanged(boolean available);

    void onShown();

    void onShowFailed(AdError2 error);

    /** Returns true when the credits were handled by the app. */
    boolean onCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onCreditsFailed(AdError2 error);

    void onClosed();
}
