// Stand-in for Joda-Time's DateTimeFormatter (obfuscated name b), written from the app's calls: a printer
package org.joda.time.e;

import java.time.Instant;
import java.util.Locale;

import org.joda.time.a_2;
import org.joda.time.b_2;
import org.joda.time.e_2;
import org.joda.time.f_2;

// (esF) and a parser (esG) with their settings; the zone (erJ) or chronology (esJ), when set, override
// those of the value printed or parsed.
public class b {

    /**
     * Writes an instant, as seen in a zone.
     */
    public interface Printer {
        void a(StringBuilder out, Instant instant, f_2 zone, Locale locale);
    }

    public final Printer esF;
    public final d esG;
    public final Locale esH;
    /** Whether parsing keeps the offset found in the text. */
    public final boolean esI;
    public final a_2 esJ;
    public final f_2 erJ;
    public final Integer esK;
    public final int esL;

    public b(Printer printer, d parser, Locale locale, boolean offsetParsed, a_2 chronology, f_2 zone,
             Integer pivotYear, int defaultYear) {
        this.esF = printer;
        this.esG = parser;
        this.esH = locale;
        this.esI = offsetParsed;
        this.esJ = chronology;
        this.erJ = zone;
        this.esK = pivotYear;
        this.esL = defaultYear;
    }

    /**
     * The instant (epoch millis) as text, in the formatter's zone or else the default zone.
     */
    public String bI(long instant) {
        return print(instant, g(null));
    }

    public String print(b_2 dateTime) {
        return print(dateTime.eoP, g(dateTime.eoS));
    }

    private String print(long instant, a_2 chronology) {
        if (esF == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        StringBuilder out = new StringBuilder(32);
        esF.a(out, Instant.ofEpochMilli(instant), chronology.getZone(), esH != null ? esH : Locale.getDefault());
        return out.toString();
    }

    /**
     * The parser, which must be there.
     */
    public d Uh() {
        if (esG == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        return esG;
    }

    /**
     * The chronology to use for a value in the given one (null: ISO in the default zone).
     */
    public a_2 g(a_2 chronology) {
        a_2 selected = esJ != null ? esJ : e_2.b(chronology);
        return erJ != null ? selected.a(erJ) : selected;
    }
}
