// Alias of the support library's android.support.v4.view.ViewCompat under its obfuscated name: forwards the statics.
package android.support.v4.view;

import android.view.View;

public class p extends ViewCompat {
    protected p() {
    }

    /** ViewCompat.isAttachedToWindow */
    public static boolean ac(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }

    /** ViewCompat.setAccessibilityLiveRegion */
    public static void n(View view, int mode) {
        ViewCompat.setAccessibilityLiveRegion(view, mode);
    }
}
