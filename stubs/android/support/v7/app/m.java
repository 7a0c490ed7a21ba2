// Alias of the support library's android.support.v7.app.AppCompatDialog under its obfuscated name.
package android.support.v7.app;

import android.content.Context;

public class m extends AppCompatDialog {
    public m(Context context) {
        super(context);
    }

    public m(Context context, int theme) {
        super(context, theme);
    }
}
