// Alias of the support library's android.support.v4.content.ContextCompat under its obfuscated name: forwards the statics.
package android.support.v4.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class b extends ContextCompat {
    protected b() {
    }

    /** ContextCompat.getDrawable */
    public static Drawable a(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** ContextCompat.checkSelfPermission */
    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColor */
    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
