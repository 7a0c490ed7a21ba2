// Alias of the support library's android.support.v4.view.ViewPropertyAnimatorListenerAdapter under its obfuscated name.
package android.support.v4.view;

import android.view.View;

public class v extends ViewPropertyAnimatorListenerAdapter implements u {
    @Override
    public void onAnimationEnd(View view) {
        aj(view);
    }

    /** onAnimationEnd under its obfuscated name: subclasses override this one. */
    public void aj(View view) {
    }
}
