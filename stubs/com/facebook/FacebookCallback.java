// Stand-in for the Facebook SDK's FacebookCallback (stubs/): told how an operation ended.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
