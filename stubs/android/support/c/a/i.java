// Alias of the support library's android.support.graphics.drawable.VectorDrawableCompat under its obfuscated name: forwards the static.
package android.support.c.a;

import android.content.res.Resources;
import android.support.graphics.drawable.VectorDrawableCompat;

public final class i {
    private i() {
    }

    /** VectorDrawableCompat.create */
    public static VectorDrawableCompat a(Resources res, int resId, Resources.Theme theme) {
        return VectorDrawableCompat.create(res, resId, theme);
    }
}
