// Stand-in for the Facebook SDK's CallbackManager (stubs/): the app hands it its activity
// results; it hands a login screen's result to the LoginManager and returns whether the result
// belonged to a registered Facebook login.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }

        private static final class Impl implements CallbackManager {

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                return requestCode == LoginManager.LOGIN_REQUEST_CODE
                        && LoginManager.getInstance().onActivityResult(this, resultCode, data);
            }
        }
    }
}
