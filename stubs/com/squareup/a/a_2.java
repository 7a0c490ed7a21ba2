// Stand-in for LeakCanary's RefWatcher (obfuscated com.squareup.a.a_2), written from the app's calls: only the disabled watcher.
package com.squareup.a;

public final class a_2 {

    /** The watcher that watches nothing (RefWatcher.DISABLED). */
    public static final a_2 dut = new a_2();

    private a_2() {
    }
}
