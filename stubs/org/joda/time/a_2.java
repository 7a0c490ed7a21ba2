// Stand-in for Joda-Time's Chronology (obfuscated name a_2), written from the app's calls: the ISO
package org.joda.time;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// calendar in one time zone, one instance per zone.
public final class a_2 {

    private static final Map<f_2, a_2> chronologies = new ConcurrentHashMap<>();

    final f_2 zone;

    private a_2(f_2 zone) {
        this.zone = zone;
    }

    static a_2 getInstance(f_2 zone) {
        return chronologies.computeIfAbsent(zone == null ? f_2.getDefault() : zone, a_2::new);
    }

    /**
     * The same calendar in another zone (withZone); null is the default zone.
     */
    public a_2 a(f_2 zone) {
        return getInstance(zone);
    }

    /**
     * The days field of this chronology.
     */
    public Days Sn() {
        return new Days(this);
    }

    public f_2 getZone() {
        return zone;
    }

    ZonedDateTime zoned(long instant) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(instant), zone.zoneId);
    }

    @Override
    public String toString() {
        return "ISOChronology[" + zone + "]";
    }

    /**
     * Days counted on the local calendar of the chronology's zone.
     */
    public static final class Days {

        private final a_2 chronology;

        Days(a_2 chronology) {
            this.chronology = chronology;
        }

        /**
         * The instant the given number of days later (or earlier), at the same local time.
         */
        public long e(long instant, int days) {
            return chronology.zoned(instant).plusDays(days).toInstant().toEpochMilli();
        }
    }
}
