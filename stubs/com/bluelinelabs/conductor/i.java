// Stand-in for Conductor's Router under its obfuscated name i; every router made is one of these.
package com.bluelinelabs.conductor;

import android.view.ViewGroup;

public class i extends Router {

    i(LifecycleHandler lifecycleHandler, ViewGroup container) {
        super(lifecycleHandler, container);
    }

    i(Controller hostController, ViewGroup container, String tag) {
        super(hostController, container, tag);
    }
}
