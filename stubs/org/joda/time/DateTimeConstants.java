// Stand-in for Joda-Time's DateTimeConstants, written from the app's calls.
package org.joda.time;

public final class DateTimeConstants {

    public static final int HOURS_PER_DAY = 24;

    private DateTimeConstants() {
    }
}
