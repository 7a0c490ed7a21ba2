/*
 * Turns the month, weekday or AM/PM of a wrapped Calendar into US English text, in short or long
 * form. getDisplayName first forces the locale to Locale.US, then maps the style to a short or
 * long flag, reads the requested field from the wrapped calendar and picks the matching string in
 * a switch. Any input it does not handle is passed to Test.fail, and the result then stays null.
 */
package com.fenlazo.util.java;

import com.fenlazo.util.debug.Test;

import java.util.Calendar;
import java.util.Locale;

/**
 * Partial stand-in for the Java Calendar method getDisplayName(), supporting
 * only Locale.US and the MONTH, DAY_OF_WEEK and AM_PM fields.
 */
public class MyCalendar
{
    /**
     * Only the reference is stored, so a later change to the wrapped calendar's time shows up in
     * the next getDisplayName call.
     */
    private Calendar calendar;

    public MyCalendar(Calendar calendarArg)
    {
        calendar = calendarArg;
    }

    /**
     * Reads the field's current value from the wrapped calendar on each call; for example, MONTH
     * equal to Calendar.MARCH gives "Mar" in short style and "March" in long style.
     */
    public final String getDisplayName(int field, int style, Locale locale)
    {
        boolean shortStyle;

        String result = null;

        // The comparison is by reference, so any Locale object other than the Locale.US constant
        // itself takes this branch and is replaced by US.
        if ( locale != Locale.US ) {
            Test.fail( "Locale not yet supported in MyCalendar hack, only Locale.US is currently supported: " + locale );
            locale = Locale.US;
        }

        // Currently, we support only SHORT_xxx and LONG_xxx versions of Calendar styles.

        switch ( style ) {
            case Calendar.SHORT_FORMAT: shortStyle = true; break;
            case Calendar.LONG_FORMAT: shortStyle = false; break;
            // After reporting an unknown style, the code goes on using the short names.
            default: shortStyle = true; Test.fail( "Unexpected Calendar style value: " + style ); break;
        }

        // Currently, we support only a limited number of constants for individual fields.

        switch ( field ) {

            // The style has no effect here: the result is always "AM" or "PM".
            case Calendar.AM_PM: {
                int ampm = calendar.get( Calendar.AM_PM );
                switch ( ampm ) {
                    case Calendar.AM: result = "AM"; break;
                    case Calendar.PM: result = "PM"; break;
                    default:
                        Test.fail( "Unexpected Calendar.AM_PM value: " + ampm );
                        break;
                }
                break;
            }

            case Calendar.DAY_OF_WEEK: {
                int dayOfWeek = calendar.get( Calendar.DAY_OF_WEEK );
                switch ( dayOfWeek ) {
                    case Calendar.SUNDAY: result = shortStyle?"Sun":"Sunday"; break;
                    case Calendar.MONDAY: result = shortStyle?"Mon":"Monday"; break;
                    case Calendar.TUESDAY: result = shortStyle?"Tue":"Tuesday"; break;
                    case Calendar.WEDNESDAY: result = shortStyle?"Wed":"Wednesday"; break;
                    case Calendar.THURSDAY: result = shortStyle?"Thu":"Thursday"; break;
                    case Calendar.FRIDAY: result = shortStyle?"Fri":"Friday"; break;
                    case Calendar.SATURDAY: result = shortStyle?"Sat":"Saturday"; break;
                    default:
                        Test.fail( "Unexpected Calendar.DAY_OF_WEEK value: " + dayOfWeek );
                        break;
                }
                break;
            }

            case Calendar.MONTH: {
                int month = calendar.get( Calendar.MONTH );
                switch ( month ) {
                    case Calendar.JANUARY: result = shortStyle?"Jan":"January"; break;
                    case Calendar.FEBRUARY: result = shortStyle?"Feb":"February"; break;
                    case Calendar.MARCH: result = shortStyle?"Mar":"March"; break;
                    case Calendar.APRIL: result = shortStyle?"Apr":"April"; break;
                    case Calendar.MAY: result = "May"; break; // <- same for either shortStyle or not!
                    case Calendar.JUNE: result = shortStyle?"Jun":"June"; break;
                    case Calendar.JULY: result = shortStyle?"Jul":"July"; break;
                    case Calendar.AUGUST: result = shortStyle?"Aug":"August"; break;
                    case Calendar.SEPTEMBER: result = shortStyle?"Sep":"September"; break;
                    case Calendar.OCTOBER: result = shortStyle?"Oct":"October"; break;
                    case Calendar.NOVEMBER: result = shortStyle?"Nov":"November"; break;
                    case Calendar.DECEMBER: result = shortStyle?"Dec":"December"; break;
                    default:
                        Test.fail( "Unexpected Calendar.MONTH value: " + month );
                        break;
                }
                break;
            }

            // For any other field no name is chosen, so unless Test.fail leaves the method, null
            // is returned.
            default: Test.fail( "Field not yet supported in MyCalendar hack: " + field ); break;

        }

        // This is null whenever a default branch ran and Test.fail returned normally.
        return result;
    }
}
