// Stand-in for Conductor's Conductor entry point, written from the app's calls.
package com.bluelinelabs.conductor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public final class Conductor extends c {

    private Conductor() {
    }

    public static i attachRouter(Activity activity, ViewGroup container, Bundle savedInstanceState) {
        return c.a(activity, container, savedInstanceState);
    }
}
