// Stand-in for the Facebook SDK's CallbackManager (stubs/): the app hands it its activity
// results; it returns whether one belonged to a registered Facebook request.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
