// Stand-in for Crashlytics, written from the app's calls; the work is in its obfuscated name
// com.a.a.a_2.
package com.crashlytics.android;

import com.a.a.a_2;
import com.a.a.c.i;
import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics extends a_2 {
    public Crashlytics(i core) {
        super(core);
    }

    public static class Builder extends a_2.a_3 {
        public Builder core(CrashlyticsCore core) {
            a(core);
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
