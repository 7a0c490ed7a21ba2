// Stand-in for Crashlytics' CrashlyticsCore under its obfuscated name i (with its Builder, i.a_2),
// written from the app's calls.
package com.a.a.c;

public class i {
    private final boolean disabled;

    protected i(boolean disabled) {
        this.disabled = disabled;
    }

    /** True when crash reporting is switched off. */
    public boolean isDisabled() {
        return disabled;
    }

    public static class a_2 {
        /** disabled. */
        public boolean aFo;

        /** build. */
        public i nM() {
            return new com.crashlytics.android.core.CrashlyticsCore(aFo);
        }
    }
}
