// Stand-in for Joda-Time's DateTimeZone (obfuscated name f_2), written from the app's calls, on java.time.
package org.joda.time;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// One instance per zone id, so zones (and the chronologies made from them) can be compared by identity.
public final class f_2 {

    private static final Map<String, f_2> zones = new ConcurrentHashMap<>();

    /** UTC. */
    public static final f_2 eom = new f_2(ZoneOffset.UTC);

    static {
        zones.put(ZoneOffset.UTC.getId(), eom);
    }

    final ZoneId zoneId;

    private f_2(ZoneId zoneId) {
        this.zoneId = zoneId;
    }

    static f_2 of(ZoneId zoneId) {
        return zones.computeIfAbsent(zoneId.getId(), id -> new f_2(zoneId));
    }

    static f_2 getDefault() {
        return of(ZoneId.systemDefault());
    }

    /**
     * The fixed zone of the given offset from UTC (whole seconds are kept).
     */
    public static f_2 ft(int offsetMillis) {
        // Past 18 hours ZoneOffset throws DateTimeException; Joda-Time allows up to 23:59:59.999.
        return of(ZoneOffset.ofTotalSeconds(offsetMillis / 1000));
    }

    public int getOffset(long instant) {
        return zoneId.getRules().getOffset(Instant.ofEpochMilli(instant)).getTotalSeconds() * 1000;
    }

    public String getID() {
        // For UTC this gives Z, where Joda-Time gives UTC.
        return zoneId.getId();
    }

    @Override
    public String toString() {
        return getID();
    }
}
