/*
 * Converts java.util.Date to and from JSON strings for Gson. register installs a serializer and a
 * deserializer for Date, and the static formatter, built once in the static initializer, renders
 * every non-null Date. Reading accepts any JSON primitive. It first tries a whole-text parse with
 * the parser from h.Ur. It then falls back to reading the text as a long value. Empty or
 * non-primitive input gives null.
 */
package com.fenlazo.locator.data.json;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.a_2;
import org.joda.time.b_2;
import org.joda.time.e.b;
import org.joda.time.e.d;
import org.joda.time.e.e;
import org.joda.time.e.g;
import org.joda.time.e.h;
import org.joda.time.e_2;
import org.joda.time.f_2;

public final class DateType {
    /**
     * Called from the Json constructor before create. Each registration covers one direction of
     * the conversion, and both apply to Date as the exact type.
     */
    static void register(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new GsonSerializer());
        builder.registerTypeAdapter(Date.class, new GsonDeserializer());
    }

    /**
     * Shared by DateQuery.toString and the serializer, so both write the same text for a given
     * time.
     */
    public static final b formatter;

    static {
        // ISO formatter moved to the f_2.eom zone, reused as is when it already has it
        b isoFormatter = h.Ut();
        f_2 zone = f_2.eom;
        // The zone check is by reference. Otherwise a copy is made with the fourth argument forced
        // to false and f_2.eom in the zone slot, keeping the other fields.
        formatter = isoFormatter.erJ == zone ? isoFormatter
                : new b(isoFormatter.esF, isoFormatter.esG, isoFormatter.esH, false, isoFormatter.esJ, zone,
                        isoFormatter.esK, isoFormatter.esL);
    }

    private DateType() {
    }

    private static class GsonSerializer implements JsonSerializer<Date> {

        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            // A null Date becomes an empty string, which the deserializer below reads back as
            // null.
            return new JsonPrimitive(date == null ? "" : formatter.bI(date.getTime()));
        }
    }

    private static class GsonDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(
                JsonElement json,
                Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            // Objects, arrays and JsonNull are not primitives, so they yield null here and end as
            // a null Date; a number comes back as its text, e.g. 1500 as "1500".
            String value = json.isJsonPrimitive() ? json.getAsString() : null;
            Date result;
            if (TextUtils.isEmpty(value)) {
                result = null;
            } else {
                // Structured text is tried first; only when that gives null is the value read as a
                // long, e.g. "1500" becomes a b_2 built from 1500.
                b_2 dateTime = parseDateTime(value);

                if (dateTime == null) {
                    dateTime = parseMillis(value);
                }

                if (dateTime != null) {
                    result = new Date(dateTime.getMillis());
                } else {
                    // The error is an IllegalArgumentException carrying the raw value, so a
                    // handler for JsonParseException alone does not catch it.
                    throw new IllegalArgumentException("Invalid json string format " + value);
                }
            }

            return result;
        }

        // Parses the whole text with the ISO parser, keeping the offset found in it; null when it doesn't match
        private b_2 parseDateTime(String value) {
            b_2 dateTime;
            try {
                b parser = h.Ur();
                // When the parser from h.Ur has esI unset, a copy is used with true in that
                // constructor slot and null in the slot the static block fills with a zone.
                if (!parser.esI) {
                    parser = new b(parser.esF, parser.esG, parser.esH, true, parser.esJ, null, parser.esK,
                            parser.esL);
                }
                d internalParser = parser.Uh();
                a_2 chronology = parser.g(null);
                e bucket = new e(chronology, parser.esH, parser.esK, parser.esL);
                // Parsing starts at index 0. The code reads position as a match end when
                // non-negative and as a complemented index when negative.
                int position = internalParser.a(bucket, value, 0);
                if (position >= 0) {
                    // Only a match covering the whole text counts; trailing characters leave
                    // position below the length and lead to the throw below, which the catch turns
                    // into null.
                    if (position >= value.length()) {
                        long millis = bucket.ik(value);
                        // The chronology moves to the offset in etp when esI is set and etp is
                        // present, else to bucket's erJ when present; with neither, it stays as
                        // g(null) gave it.
                        if (parser.esI && bucket.etp != null) {
                            chronology = chronology.a(f_2.ft(bucket.etp.intValue()));
                        } else if (bucket.erJ != null) {
                            chronology = chronology.a(bucket.erJ);
                        }
                        dateTime = new b_2(millis, chronology);
                        // When the parser carries its own erJ the result moves to it, reusing
                        // dateTime if e_2.b gives back the same chronology object.
                        if (parser.erJ != null) {
                            f_2 zone = parser.erJ;
                            a_2 zonedChronology = e_2.b(dateTime.eoS.a(zone));
                            if (zonedChronology == dateTime.eoS) {
                                return dateTime;
                            }
                            dateTime = new b_2(dateTime.eoP, zonedChronology);
                        }
                        return dateTime;
                    }
                } else {
                    // ~ turns a negative position back into a non-negative index for the message,
                    // e.g. -4 becomes 3.
                    position = ~position;
                }
                // This throw, like any IllegalArgumentException from the calls above, is caught at
                // once, so its message is dropped and the method returns null.
                throw new IllegalArgumentException(g.v(value, position));
            } catch (IllegalArgumentException ignored) {
                dateTime = null;
            }

            return dateTime;
        }

        private b_2 parseMillis(String value) {
            b_2 dateTime = null;
            try {
                // Any text Long.parseLong rejects, such as "12.5" or a value beyond the long
                // range, gives null; a leading sign is accepted, so "-1" parses.
                Long millis = Long.parseLong(value);
                dateTime = new b_2(millis);
            } catch (NumberFormatException ignored) {
            }

            return dateTime;
        }
    }
}
