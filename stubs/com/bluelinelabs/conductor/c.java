// Stand-in for Conductor's Conductor class under its obfuscated name c (a = attachRouter).
package com.bluelinelabs.conductor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class c {

    c() {
    }

    /** The router of this activity's container, made on first use and kept across a configuration change. */
    public static i a(Activity activity, ViewGroup container, Bundle savedInstanceState) {
        com.bluelinelabs.conductor.internal.d.kf();
        LifecycleHandler handler = LifecycleHandler.install(activity, savedInstanceState);
        i router = handler.getRouter(container);
        router.rebindIfNeeded();
        return router;
    }
}
