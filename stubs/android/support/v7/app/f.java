// Alias of the support library's android.support.v7.app.AppCompatDelegate under its obfuscated name: forwards the static.
package android.support.v7.app;

public abstract class f extends AppCompatDelegate {
    f() {
    }

    /** AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) */
    public static void cY() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
