/*
 * Static helpers for phone-number checks and date and time text, sharing SimpleDateFormat
 * instances held in static fields. setTimeZoneForDateFormatter changes the zone of timeFormat.
 * getTimeZone and getCalendarInstance read that zone back, so a single call also shifts the
 * calendar that getHumanDate counts days in.
 */
package com.fenlazo.util.android;

import com.fenlazo.util.debug.Log;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class FormatUtil {

    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("EEEEEE, MMM d");

    private static SimpleDateFormat longDateFormat = new SimpleDateFormat("EEEE, MMM d");

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

    static {
        // Lowercases the AM/PM markers, so an afternoon time formats as "3:05 pm".
        DateFormatSymbols symbols = timeFormat.getDateFormatSymbols();
        symbols.setAmPmStrings(new String[]{"am", "pm"});
        timeFormat.setDateFormatSymbols(symbols);
    }

    private static int defaultLimit = 20;

    /**
     * Protected, so only subclasses and this package can construct it.
     */
    protected FormatUtil() {
    }

    /**
     * Strips every non-digit and requires exactly ten digits. "(555) 123-4567" becomes
     * "5551234567", while the eleven digits of "+1 555 123 4567" yield "?". A null argument throws
     * NullPointerException.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        String phoneNumberDigitsOnly = phoneNumber.replaceAll("\\D", "");
        if (phoneNumberDigitsOnly.length() != 10) {
            return "?";
        }
        return phoneNumberDigitsOnly;
    }

    /**
     * Valid means normalizePhoneNumber found exactly ten digits.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        return !"?".equals(normalizePhoneNumber(phoneNumber));
    }

    /**
     * A service code rather than a phone number: it starts with '*' or '#' ("*611", "#225").
     */
    public static boolean isSpecialMdn(String mdn) {
        return mdn != null && (mdn.startsWith("*") || mdn.startsWith("#"));
    }

    /**
     * The letters and digits of an mdn, so "*611" and "#225" sort as "611" and "225".
     */
    public static String toSortKey(String mdn) {
        return mdn.replaceAll("[^\\p{L}\\p{Nd}]", "");
    }

    /**
     * Drops " Daylight Time" or " Standard Time" and prefixes "US/", so "Pacific Daylight Time"
     * becomes "US/Pacific". A null argument leaves the zone unchanged, and an id TimeZone does not
     * know falls back to GMT.
     */
    public static void setTimeZoneForDateFormatter(String timezone) {
        //NOTE: is there a way to support timezones outside the US?
        if (timezone != null) {
            Log.info("setting timezone to %s", timezone);
            timezone = timezone.replace(" Daylight Time", "");
            timezone = timezone.replace(" Standard Time", "");
            if (!timezone.startsWith("US/")) {
                timezone = "US/" + timezone;
            }
            timeFormat.setTimeZone(TimeZone.getTimeZone(timezone));
        }
    }

    public static TimeZone getTimeZone() {
        return timeFormat.getTimeZone();
    }

    public static Calendar getCalendarInstance() {
        Calendar calendar = Calendar.getInstance();
        if (getTimeZone() != null) {
            calendar.setTimeZone(getTimeZone());
        }
        return calendar;
    }

    /**
     * dayOffset counts days back from now in the formatter's zone. 0 gives "Today" and 1 gives
     * "Yesterday"; other values subtract that many days and format them as weekday, month and day,
     * and a negative offset moves forward instead.
     */
    public static String getHumanDate(int dayOffset) {
        String formattedDate;
        switch (dayOffset) {
            case 0:
                formattedDate = "Today";
                break;
            case 1:
                formattedDate = "Yesterday";
                break;
            default:
                Calendar queryCalendar = getCalendarInstance();
                queryCalendar.add(Calendar.DAY_OF_MONTH, -dayOffset);
                formattedDate = shortDateFormat.format(queryCalendar.getTime());
        }
        return formattedDate;
    }

    /**
     * Pairs each unit with a one-letter symbol, which getTimeString returns.
     */
    public static enum TimeUnit {
        HOUR("H"),
        MINUTE("m");

        String timeSymbol;

        private TimeUnit(String timeSymbol) {
            this.timeSymbol = timeSymbol;
        }

        public final String getTimeString() {
            return this.timeSymbol;
        }
    }
}
