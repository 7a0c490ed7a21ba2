// Stand-in for Joda-Time's DateTime, written from the app's calls; the obfuscated name b_2 holds the instant.
package org.joda.time;

import java.time.ZonedDateTime;

public final class DateTime extends b_2 {

    public DateTime(long millis, a_2 chronology) {
        super(millis, chronology);
    }

    public static DateTime now() {
        return new DateTime(System.currentTimeMillis(), null);
    }

    public int getHourOfDay() {
        return eoS.zoned(eoP).getHour();
    }

    /**
     * The same day at the given local time.
     */
    public DateTime withTime(int hourOfDay, int minuteOfHour, int secondOfMinute, int millisOfSecond) {
        ZonedDateTime zoned = eoS.zoned(eoP);
        try {
            zoned = ZonedDateTime.of(zoned.toLocalDate(),
                    java.time.LocalTime.of(hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond * 1000000),
                    zoned.getZone());
        } catch (java.time.DateTimeException x) {
            throw new IllegalArgumentException(x.getMessage(), x);
        }
        return new DateTime(zoned.toInstant().toEpochMilli(), eoS);
    }

    public DateTime plusDays(int days) {
        return days == 0 ? this : new DateTime(eoS.Sn().e(eoP, days), eoS);
    }

    /**
     * This instant less the given duration in milliseconds.
     */
    public DateTime minus(long durationMillis) {
        return durationMillis == 0 ? this : new DateTime(eoP - durationMillis, eoS);
    }
}
