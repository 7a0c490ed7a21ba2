package com.fenlazo.locator.rx2;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * Get the stack trace for throwable as String.
     *
     * @param throwable the throwable object to get the stack trace of
     * @return stackTrace string
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter sStringWriter = new StringWriter();
        // Auto-flush is on, so the buffer holds the full trace once printing returns.
        PrintWriter sPrintWriter = new PrintWriter(sStringWriter, true);
        throwable.printStackTrace(sPrintWriter);
        return sStringWriter.getBuffer().toString();
    }

    /**
     * Get only the first stack trace line along with all the lines that contain com.fenlazo.*
     * or "Caused by".
     */
    public static String getShortStackTrace(Throwable throwable) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Splits on both \n and \r\n line endings.
        final String[] lines = getStackTraceString(throwable).split("\\r?\\n");
        if (lines.length > 0) {
            // The first line is the exception header. If it also matches the filter below, it
            // appears twice in the result.
            stringBuilder.append(lines[0]).append('\n');
        }
        for (String line : lines) {
            if (line.contains("at com.fenlazo.") || line.contains("Caused by")) {
                stringBuilder.append(line).append('\n');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Verify if the given stack trace contains any reference to com.fenlazo.
     */
    public static boolean containsAppFrame(Throwable throwable) {
        final String stackTraceString = getStackTraceString(throwable);
        // Checks the whole printed text, so frames inside "Caused by" sections count as well.
        return stackTraceString.contains("at com.fenlazo.");
    }

}
