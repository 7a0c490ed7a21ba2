package com.fenlazo.util.android;

import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlazo.util.debug.Log;

import java.util.concurrent.Callable;

/**
 * Utility methods helpful when performing navigation between different views in the application via a links off of strings
 */

public class NavigationLinkUtil {

    /**
     * Runs the callback on click. Any exception, including a NullPointerException from a null
     * callback, is logged and never reaches the view.
     */
    private static class ClickCallbackSpan extends ClickableSpan {

        private Callable<Void> callback;

        private ClickCallbackSpan(Callable<Void> callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            try {
                callback.call();
            } catch (Exception e) {
                Log.errorWithThrowable(e, "Exception in ClickCallbackSpan Click");
            }
        }
    }

}
