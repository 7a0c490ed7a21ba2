// Stand-in for Conductor's internal ThreadUtils under its obfuscated name internal.d (kf = ensureMainThread).
package com.bluelinelabs.conductor.internal;

import android.os.Looper;

public final class d {
    private d() {
    }

    public static void kf() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Methods that affect the view hierarchy can only be called from the main thread.");
        }
    }
}
