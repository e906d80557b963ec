// Stand-in for Fyber's request callback (stubs/): result of an OfferwallRequester request,
// delivered on the main thread.
package offers;

import android.content.Intent;

/**
 * Fyber's callback also has onAdNotAvailable; this stub has no such method.
 */
public interface RequestCallback {
    void onAdAvailable(Intent intent);

    void onRequestError(RequestError error);
}
