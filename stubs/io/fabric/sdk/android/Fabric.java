// Stand-in for Fabric, written from the app's calls; the same instance as its obfuscated name c.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric extends c {
    Fabric(Context context, Kit[] kits) {
        super(context, kits);
    }

    public static Fabric with(Context context, Kit... kits) {
        return (Fabric) c.start(context, kits);
    }
}
