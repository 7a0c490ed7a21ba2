// Stand-in for Crashlytics' CrashlyticsCore, written from the app's calls; the work is in its
// obfuscated name com.a.a.c.i.
package com.crashlytics.android.core;

import com.a.a.c.i;

public class CrashlyticsCore extends i {
    public CrashlyticsCore(boolean disabled) {
        super(disabled);
    }

    public static class Builder extends i.a_2 {
        public CrashlyticsCore build() {
            return new CrashlyticsCore(aFo);
        }
    }
}
