/*
 * Bridges java.util.logging to Android logcat. publish checks each record against the shared
 * LogFilter bounds, maps its level to an Android priority, formats it with recordFormatter and
 * prints it with the logger name as the tag. The bounds, filter and formatter are static, so every
 * instance shares them.
 */
package com.fenlazo.util.android;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Forwards log records to android.util.Log.
 */
public class LogHandler extends Handler {

    /**
     * Inclusive bounds in java.util.logging level values. Both start wide enough to pass every level.
     */
    private static int minLevel = java.util.logging.Level.ALL.intValue();

    private static int maxLevel = java.util.logging.Level.OFF.intValue();

    private static final Formatter recordFormatter = new Formatter() {

        // Uses record.getMessage() as is, with no parameter substitution. When a throwable is
        // attached, the message is followed by a newline and the full printed stack trace.
        public final String format(LogRecord record) {
            String result;
            Throwable t = record.getThrown();
            if (t != null) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                sw.write(record.getMessage());
                sw.write("\n");
                t.printStackTrace(pw);
                // Pushes the stack trace that was printed through pw into sw before sw is read.
                pw.flush();
                result = sw.toString();
            } else {
                result = record.getMessage();
            }
            return result;
        }
    };

    private static final LogFilter logFilter = new LogFilter();

    private static final int levelSevere = java.util.logging.Level.SEVERE.intValue();
    private static final int levelWarning = java.util.logging.Level.WARNING.intValue();
    private static final int levelInfo = java.util.logging.Level.INFO.intValue();
    private static final int levelConfig = java.util.logging.Level.CONFIG.intValue();
    private static final int levelFine = java.util.logging.Level.FINE.intValue();
    private static final int levelFiner = java.util.logging.Level.FINER.intValue();
    private static final int levelFinest = java.util.logging.Level.FINEST.intValue();

    /**
     * Private, so instances can only be created inside this class.
     */
    private LogHandler() {
        super();
        this.setFormatter(recordFormatter);
    }

    /**
     * Nothing is buffered or held open, so close and flush have no work to do.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    public static class LogFilter implements Filter {

        public boolean isLoggable(int level) {
            // Inclusive at both ends; with the default bounds, ALL (Integer.MIN_VALUE) and OFF
            // (Integer.MAX_VALUE), every level passes.
            return (level >= minLevel && level <= maxLevel);
        }

        public boolean isLoggable(LogRecord record) {
            return this.isLoggable(record.getLevel().intValue());
        }
    }


    public void publish(LogRecord record) {
        if (logFilter.isLoggable(record)) {
            int level = record.getLevel().intValue();
            int priority;
            // Thresholds step down through the java.util.logging values: SEVERE 1000 maps to
            // ERROR, WARNING 900 to WARN, INFO 800 to INFO, CONFIG 700 to DEBUG, and anything
            // lower to VERBOSE; a custom level of 850 lands on INFO.
            if (level >= levelSevere) priority = android.util.Log.ERROR;
            else if (level >= levelWarning) priority = android.util.Log.WARN;
            else if (level >= levelInfo) priority = android.util.Log.INFO;
            else if (level >= levelConfig) priority = android.util.Log.DEBUG;
            else priority = android.util.Log.VERBOSE;
            String tag = record.getLoggerName();
            // A RuntimeException from println is reported under the tag "LogHandler" rather than
            // propagating to the logger.
            try {
                android.util.Log.println(priority, tag, this.getFormatter().format(record));
            } catch (RuntimeException to_rethrow) {
                android.util.Log.e("LogHandler", "Error logging message.", to_rethrow);
            }

        }
    }

}
