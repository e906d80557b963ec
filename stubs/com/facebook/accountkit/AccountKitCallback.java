// Stand-in for Account Kit's AccountKitCallback (stubs/): told the outcome of a request.
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {

    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
