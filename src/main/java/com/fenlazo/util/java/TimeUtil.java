package com.fenlazo.util.java;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time utilities.
 */
public class TimeUtil {
    private static Calendar calendar    = null;  /* cached Calendar instance */

    /* duration unit factors and their labels */
    private static final long[] durationFactors = {1L, 1000L, 60L, 60L, 24L, 7L, 0L};
    /**
     * Labels are two characters wide. durationFactors[i] counts unit i-1 per unit i, for example
     * 1000 ms per s and 60 s per m.
     */
    private static final String[] durationUnits = {"ms", "s ", "m ", "h ", "d "};

    private static Calendar getCalendar() {
        if (calendar != null) {
            return calendar;
        }
        synchronized (TimeUtil.class) {
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            return calendar;
        }
    }
	
    /**
     * A simple wrapper to System.currentTimeMillis. It is needed to facilitate time testing in fake time.
     *
     * @return  Current estimate of the time, as per System.currentTimeMillis.
     */
    public static long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }

    /**
     * @param valueMillis the time in milliseconds
     * @return string containing the date, time, and milliseconds using format
     * yyyy-MM-dd@HH:mm:ss.fff in the default timezone.
     */
    public static String formatTimestamp( long valueMillis ) {
        // Style 1 in the default timezone, for example "2007-03-15@22:59:24.456".
        return formatTimestampInZone( valueMillis, 1, /* zoneID */ "" );
    }

    /**
     * @param valueMillis the time in milliseconds
     * @param style Can be one of these values:
     *              • 0 Formats as "20070315-225924"
     *              • 1 Formats as "2007-03-15@22:59:24.456"
     *              • 2 Formats as Date.toString()
     *              • 3 Formats as ":24.456"
     *              • 4 Formats as "Thu, Mar 15"
     *              • 5 Formats as "Thu, Mar 15, 2007"
     *              • 6 Formats as "Thursday, March 15"
     *              • 7 Formats as "Thursday, March 15, 2007"
     *              • 8 Formats as "10:59pm"
     *              • 9 Formats as "10:59 PM"
     *              • 10 Formats as "10:59PM"
     *              • 11 Formats as "03-15 22:59:24.456"
     *              Any other value formats like style 1.
     * @return the formatted time in the default timezone.
     */
    public static String formatTimestampStyle( long valueMillis, int style ) {
        return formatTimestampInZone( valueMillis, style, /* zoneID */ "" );
    }

    /**
     * Shared implementation.
     *
     * @param style see {@link #formatTimestampStyle(long, int)}
     * @param zoneID timezone ID, or "" for the default timezone
     */
    private static String formatTimestampInZone( long valueMillis, int style, String zoneID ) {

        TimeZone timeZone = null;
        // The empty ID selects the default timezone.
        if (! "".equals(zoneID) ) {
            timeZone = TimeZone.getTimeZone(zoneID);
            // getTimeZone returns GMT for an unknown ID, so a GMT result for any ID other than
            // "GMT" means the lookup failed.
            if (timeZone.getID().equals("GMT") && ! "GMT".equals(zoneID)) {
                // Returns this text instead of throwing.
                return "TIMEZONE " + zoneID + " NOT FOUND";
            }
        }

        // A new Calendar is made on each call, so callers share no Calendar state.
        Calendar iCalendar = Calendar.getInstance();
        MyCalendar calendar = new MyCalendar( iCalendar );

        // the java toString format ignores the timezone
        if (style == 2) {
            // This also skips the zone shift below, so style 2 prints the unshifted instant.
            timeZone = null;
        }

        if (timeZone != null) {
            iCalendar.setTime( new Date(valueMillis + timeZone.getRawOffset()) );
            // Era 1 is AD. The offset is taken at midnight (millis 0) of the date found through
            // the raw offset, so a daylight change later that day is not applied.
            valueMillis += timeZone.getOffset(1,
                    iCalendar.get(Calendar.YEAR),
                    iCalendar.get(Calendar.MONTH),
                    iCalendar.get(Calendar.DAY_OF_MONTH),
                    iCalendar.get(Calendar.DAY_OF_WEEK),
                    0);
            iCalendar.setTime( new Date(valueMillis) );
        }
        else {
            iCalendar.setTime( new Date(valueMillis) );
        }

        String sep0 = "";
        String sep1 = "";
        String sep3 = "";
        String fraction = "";
        String sep2;
        // Separators start empty. Style 0 sets only the date/time separator and has no fraction,
        // for example "20070315-225924".
        switch ( style ) {
            case 0:
                sep2 = "-";
                break;

            case 2:
                return (new Date(valueMillis)).toString();

            case 3: {   // time only
                // Milliseconds are zero-padded to three digits. For example, 7 gives ".007" and
                // 456 gives ".456".
                String ms = "." + StrUtil.pad("" + (valueMillis%1000), -3, '0');
                return ":" + StrUtil.pad("" + iCalendar.get(Calendar.SECOND), -2, '0') + ms;
            }

            case 4:   // Formats as "Thu, Mar 15"
            case 5: { // Formats as "Thu, Mar 15, 2007"
                StringBuilder sb = new StringBuilder();
                // The MyCalendar wraps iCalendar, so the names match the time set above.
                sb.append(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT_FORMAT, Locale.US));
                sb.append(",");
                sb.append(" ");
                sb.append(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT_FORMAT, Locale.US));
                sb.append(" ");
                sb.append(iCalendar.get(Calendar.DAY_OF_MONTH));
                if (style == 5) {
                    sb.append(",");
                    sb.append(" ");
                    sb.append(iCalendar.get(Calendar.YEAR));
                }
                return sb.toString();
            }

            case 6:   // Formats as "Thursday, March 15"
            case 7: { // Formats as "Thursday, March 15, 2007"
                StringBuilder sb = new StringBuilder();
                sb.append(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG_FORMAT, Locale.US));
                sb.append(",");
                sb.append(" ");
                sb.append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.US));
                sb.append(" ");
                sb.append(iCalendar.get(Calendar.DAY_OF_MONTH));
                if (style == 7) {
                    sb.append(",");
                    sb.append(" ");
                    sb.append(iCalendar.get(Calendar.YEAR));
                }
                return sb.toString();
            }

            case 8:
            case 9:
            case 10: {       // Formats as "11:32pm", "11:32 PM" or "11:32PM"
                StringBuilder sb = new StringBuilder();

                // Add hour
                int hour = iCalendar.get(Calendar.HOUR);
                // HOUR runs 0..11, and 0 is shown as 12, so midnight prints as "12:05am".
                sb.append(hour == 0 ? 12 : hour);
                sb.append(":");

                //Add minutes
                sb.append( StrUtil.pad("" + iCalendar.get(Calendar.MINUTE), -2, '0') );

                //Add am or pm
                if (style == 9) {
                    sb.append(" ");
                }
                String am_pm =
                        calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT_FORMAT, Locale.US);

                if (style == 8) {
                    // Style 8 lowercases to "am" or "pm". ENGLISH keeps this independent of the
                    // default locale.
                    sb.append (am_pm.toLowerCase(Locale.ENGLISH));
                } else {
                    sb.append (am_pm);
                }
                return sb.toString();
            }

            case 11: // Formats as "MM-dd HH:mm:ss.fff"
                // The output is 18 characters, for example "03-15 22:59:24.456", within the
                // initial capacity of 20.
                return new StringBuilder( 20 )
                        .append( StrUtil.pad( Integer.toString(iCalendar.get(Calendar.MONTH)+1), -2, '0') ).append("-")
                        .append( StrUtil.pad( Integer.toString(iCalendar.get(Calendar.DAY_OF_MONTH)), -2, '0') ).append(" ")
                        .append( StrUtil.pad( Integer.toString(iCalendar.get(Calendar.HOUR_OF_DAY)), -2, '0') ).append(":")
                        .append( StrUtil.pad( Integer.toString(iCalendar.get(Calendar.MINUTE)), -2, '0') ).append(":")
                        .append( StrUtil.pad( Integer.toString(iCalendar.get(Calendar.SECOND)), -2, '0') ).append(".")
                        .append( StrUtil.pad( Long.toString(valueMillis%1000), -3, '0') ).toString();

            default:  // standard format "yyyy-MM-dd@HH:mm:ss.fff"
                sep0 = "-";
                sep1 = "-";
                sep2 = "@";
                sep3 = ":";
                // Only the default style adds milliseconds.
                fraction = "." + StrUtil.pad("" + (valueMillis%1000), -3, '0');
                break;
        }

        // MONTH is zero-based, hence the +1. The year is padded to four digits, so year 800 prints
        // "0800".
        return StrUtil.pad("" + iCalendar.get(Calendar.YEAR), -4, '0') + sep0
                + StrUtil.pad("" + (iCalendar.get(Calendar.MONTH) + 1), -2, '0') + sep1
                + StrUtil.pad("" + iCalendar.get(Calendar.DAY_OF_MONTH), -2, '0') + sep2
                + StrUtil.pad("" + iCalendar.get(Calendar.HOUR_OF_DAY), -2, '0') + sep3
                + StrUtil.pad("" + iCalendar.get(Calendar.MINUTE), -2, '0') + sep3
                + StrUtil.pad("" + iCalendar.get(Calendar.SECOND), -2, '0') + fraction;
    }
}
