// Alias of the multidex library's android.support.multidex.MultiDex (final) under its obfuscated name: forwards the static.
package android.support.d;

import android.content.Context;
import android.support.multidex.MultiDex;

public final class a_2 {
    private a_2() {
    }

    /** MultiDex.install */
    public static void b(Context context) {
        MultiDex.install(context);
    }
}
