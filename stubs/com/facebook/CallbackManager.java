// Stand-in for the Facebook SDK's CallbackManager, written from the app's calls. The sign-in
// stand-in (LoginManager) reports to its callback directly, so no activity result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            // Always false here, while the SDK's manager dispatches results to registered
            // callbacks.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
