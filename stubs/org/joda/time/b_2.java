// Stand-in for Joda-Time's DateTime under its obfuscated name b_2 (DateTime extends it), written from
package org.joda.time;

import java.time.ZonedDateTime;

import org.joda.time.e.h;

// the app's calls: an instant (eoP, epoch millis) seen in a chronology (eoS).
public class b_2 {

    public final long eoP;
    public final a_2 eoS;

    public b_2(long millis) {
        this(millis, null);
    }

    public b_2(long millis, a_2 chronology) {
        this.eoP = millis;
        this.eoS = e_2.b(chronology);
    }

    /**
     * Now, in the default zone.
     */
    public static b_2 SG() {
        return new b_2(System.currentTimeMillis());
    }

    /**
     * The first instant of this day in this zone.
     */
    public b_2 SI() {
        ZonedDateTime zoned = eoS.zoned(eoP);
        return new b_2(zoned.toLocalDate().atStartOfDay(zoned.getZone()).toInstant().toEpochMilli(), eoS);
    }

    /**
     * The given instant, in this chronology.
     */
    public b_2 bg(long millis) {
        return millis == eoP ? this : new b_2(millis, eoS);
    }

    /**
     * isEqual: whether this is the same instant as the other one (the app compares the starts of
     * days with it).
     */
    public boolean d(b_2 other) {
        return eoP == other.eoP;
    }

    public long getMillis() {
        return eoP;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).eoP == eoP && ((b_2) o).eoS == eoS;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(eoP) ^ eoS.hashCode();
    }

    @Override
    public String toString() {
        return h.Ut().print(this);
    }
}
