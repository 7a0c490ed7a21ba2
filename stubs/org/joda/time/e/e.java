// Stand-in for Joda-Time's DateTimeParserBucket (obfuscated name e), written from the app's calls: the
package org.joda.time.e;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;

import org.joda.time.a_2;
import org.joda.time.e_2;
import org.joda.time.f_2;

// fields a parser found, turned into an instant by ik().
public class e {

    final a_2 chronology;
    final Locale locale;
    final Integer pivotYear;
    /**
     * Never read here, so a year the text leaves out stays 1970; Joda-Time fills in this default
     * year when a month or day is parsed without one.
     */
    final int defaultYear;

    /** The offset from UTC found in the text, in milliseconds, or null. */
    public Integer etp;
    /** The zone to read the local fields in: the chronology's zone unless the text named one. */
    public f_2 erJ;

    // local fields found by the parser
    int year = 1970;
    int monthOfYear = 1;
    int dayOfMonth = 1;
    long millisOfDay;

    public e(a_2 chronology, Locale locale, Integer pivotYear, int defaultYear) {
        this.chronology = e_2.b(chronology);
        this.locale = locale;
        this.pivotYear = pivotYear;
        this.defaultYear = defaultYear;
        this.erJ = this.chronology.getZone();
    }

    /**
     * The instant of the parsed fields: local date and time, less the parsed offset, or read in the
     * zone. Throws IllegalArgumentException for a field out of range.
     */
    public long ik(String text) {
        LocalDateTime local;
        try {
            local = LocalDate.of(year, monthOfYear, dayOfMonth).atStartOfDay().plusNanos(millisOfDay * 1000000L);
        } catch (DateTimeException x) {
            throw new IllegalArgumentException("Cannot parse \"" + text + "\": " + x.getMessage(), x);
        }
        if (etp != null) {
            return local.toInstant(ZoneOffset.ofTotalSeconds(etp / 1000)).toEpochMilli() - etp % 1000;
        }
        // A local time that falls in a zone's gap is moved later here, where Joda-Time throws
        // IllegalInstantException.
        return ZonedDateTime.ofLocal(local, java.time.ZoneId.of(erJ.getID()), null).toInstant().toEpochMilli();
    }
}
