// Stand-in for Joda-Time's DateTimeUtils (obfuscated name e_2), written from the app's calls.
package org.joda.time;

public final class e_2 {

    private e_2() {
    }

    /**
     * The chronology itself, or ISO in the default zone for null.
     */
    public static a_2 b(a_2 chronology) {
        return chronology != null ? chronology : a_2.getInstance(f_2.getDefault());
    }
}
