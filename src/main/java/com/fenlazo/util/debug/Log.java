package com.fenlazo.util.debug;

import android.util.Pair;

import com.fenlazo.util.java.Conf;
import com.fenlazo.util.java.StrUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static logging facade. Each message that passes the level filter is formatted, split if long,
 * and sent to every handler.
 */
public class Log {
  private static String tag = "LL";
  private static boolean disabled = false;

  // named pipe that mirrors the log output
  public static final File fifoFile = new File("/data/data/com.fenlazo.qatools/files/log_fifo");

  public static boolean experimentalEnabled = false; // show log statements about how the application is being experimented with

  /**
   * Compared against the android.util.Log priorities below; lower levels are dropped.
   */
  public static int logLevel = Log.DEBUG;  // only messages at this level or higher from callers will log
  public static boolean traceEnabled = false;

  protected static Map<String,Integer> tagLevels = new HashMap<String,Integer>();

  /**
   * 0 adds no caller prefix. 1 adds the location as is. Larger values pad the location length up
   * to a multiple of this value, then multiply by callerPadUnit.
   */
  public static int callerInfoMode = 0;
  public static int callerPadUnit = 1;

  protected static List<LogHandler> handlers = new ArrayList<LogHandler>() {
    {
      add(AndroidLogHandler.getInstance());
      add(FifoLog.getInstance());
    }
  };

  public static Iterable<LogHandler> getLogHandlers() { return handlers; }

  public static String getTag() { return tag; }

  /**
   * A null or unchanged tag leaves the tag as it is. The previous tag is returned either way.
   */
  public static String setTag(String tag) {
    String oldTag = Log.tag;
    if ((tag == null) || tag.equals(oldTag)) {
      return oldTag;
    }
    Log.tag = tag;
    return oldTag;
  }

  public static boolean isDefaultTag() {
    return "LL".equals(tag);
  }

  /**
   * Example: "com.fenlazo.util.debug.Log" becomes "ll.u.d.Log", and "java.util.List" becomes
   * "j.u.List". Every package segment shrinks to one letter, which is why start steps by 2.
   */
  private static String shortenClassName(String className) {
    StringBuilder sb = new StringBuilder(className);
    int start = 0;

    // trim the prefix
    if 		(sb.indexOf("com.") == 0) { sb.delete(0, 4); }
    else if (sb.indexOf("org.") == 0) { sb.delete(0, 4); }
    else if (sb.indexOf("net.") == 0) { sb.delete(0, 4); }

    if 		(sb.indexOf("fenlazo") == 0) { sb.replace(0, 12, "ll"); start = 3; }
    else if (sb.indexOf("wavemarket") == 0) { sb.replace(0, 10, "wm"); start = 3; }

    // now get the initials for the rest
    for (; start < sb.length(); start += 2) {
      int dot = sb.indexOf(".", start + 1);
      if (dot < 0) {
        break;
      }
      sb.delete(start + 1, dot);
    }

    return sb.toString();
  }

  public static String callerLocation() {
    // Index 3 counts from this method's own frame at 0.
    return describeCaller(3, new Exception());
  }

  public static String describeCaller(int idx, Throwable t) {
    final StackTraceElement[] stack = t.getStackTrace();
    if (stack == null) {
      return "";
    }
    // On a shallow trace, the deepest available frame is used.
    if (idx >= stack.length) {
      // clamp to the last frame for shallow traces
      idx = stack.length - 1;
    }
    return formatLocation(idx, t, shortenClassName(stack[idx].getClassName()));
  }

  private static String formatLocation(int idx, Throwable t, String shortCallerName) {
    String filename = null;
    final StackTraceElement[] stack = t.getStackTrace();
    if (stack == null) {
      return "";
    } else {
      if (idx >= stack.length) {
        // clamp to the last frame for shallow traces
        idx = stack.length - 1;
      }
      StackTraceElement trace = stack[idx];
      int line = trace.getLineNumber();
      filename = line + "";
    }

    // Produces text like "ll.u.d.Foo.bar:42".
    return shortCallerName + "." + stack[idx].getMethodName() + ":" + filename;
  }


  private static void logInternal(final int level, final Throwable t, final String msg, final Object... args) {
    if (disabled) {
      return;
    }

    // Checked first, so filtered-out levels cost no formatting.
    final boolean loggable = level >= logLevel;
    if (!loggable) {
      return;
    }

    String fullmsg = formatMessage(msg, args);

    if (t != null) {
      // With log.stacktrace set, the full trace is appended. Otherwise only the throwable's
      // toString is appended.
      if (Conf.getBoolean("log.stacktrace", false)) {
        StringWriter stackWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stackWriter, false);
        t.printStackTrace(printWriter);
        printWriter.flush();
        fullmsg = fullmsg + "\n" + stackWriter.toString();
      } else {
        fullmsg = fullmsg + " | " + t;
      }
    }

    if (callerInfoMode != 0) {
      // prefix the caller's location, optionally padded to a multiple of callerInfoMode
      Throwable throwable = new Exception();
      StackTraceElement[] stack = throwable.getStackTrace();
      // Frame 0 is logInternal, 1 the public wrapper, 2 its caller. Any extra layer in between
      // would report the wrong caller.
      Pair<String, String> classNames =
          stack == null ? new Pair<String, String>("", "") : new Pair<String, String>(stack[2 > stack.length ? stack.length - 1 : 2].getClassName(),
              shortenClassName(stack[2 > stack.length ? stack.length - 1 : 2].getClassName()));
      String location = formatLocation(2, throwable, classNames.second);
      if (callerInfoMode != 1) {
        int length = location.length();
        // Example: mode 8 and a location 21 chars long gives mod 5, so the location is padded to
        // 24, times callerPadUnit.
        int mod = length % callerInfoMode;
        location =
            StrUtil.padSpaces(location, (mod == 0 ? length : length + (callerInfoMode - mod)) * callerPadUnit);
      }
      fullmsg = location + " | " + fullmsg;
    }

    // Example: a 50000-char message goes out as nine 4000-char chunks up to 36000. Then comes a
    // TRIMMED line for 10000 chars, and last the final 4000 chars from 46000.
    final int logMaxLength = 4000;
    if (fullmsg.length() <= logMaxLength) {
        dispatch(level, tag, fullmsg);
    } else {
        // split logs that are too long, trimming the middle after nine chunks
        int offset = 0;
        int iter = 0;
        do {
            int nextOffset;
            if (iter < 9) {
                nextOffset = Math.min(offset + logMaxLength, fullmsg.length());
            } else {
                nextOffset = fullmsg.length();
                // trim
                int amountToTrim = nextOffset - logMaxLength - offset;
                if (amountToTrim > 0) {
                    dispatch(level, tag, "  TRIMMED |    ... " + amountToTrim + " chars ...");
                }
                offset =  nextOffset - logMaxLength;
            }
            // Later chunks are marked so that readers can rejoin them.
            final String prefix = (iter == 0 ? "" : "CONTINUED | ");
            dispatch(level, tag, prefix + fullmsg.substring(offset, nextOffset));
            iter++;
            offset += logMaxLength;
        } while (offset < fullmsg.length());
    }
  }

  /**
   * Passes the line to every registered log handler.  Default is the AndroidLogHandler and the FifoLog.
   *
   * @param level The level of the logging
   * @param scope  a specific message tag within Log.getTag()
   * @param full_msg  The fully formatted message
   */
  private static void dispatch(final int level, final String scope, final String full_msg) {
    // Runs on the caller's thread in list order: the Android handler first, then the FifoLog.
    for (LogHandler handler : handlers) {
      handler.publish(level, scope, full_msg);
    }
  }

  /**
   * Format this message.
   *
   * @param msg  A technical message, perhaps with %1$S markers for the arguments
   * @param args The values for %1$S etc. markers in msg.
   */
  private static String formatMessage(String msg, Object... args) {
    String fullmsg;
    // A null msg yields an empty line. Without args, msg skips String.format, so a literal %
    // survives. With args, a bad format throws to the caller.
    if (msg == null) {
      fullmsg = "";
    } else if (args.length > 0) {
      fullmsg = String.format(msg, args);
    } else {
      fullmsg = msg;
    }
    return fullmsg;
  }

  /**
   * Writes this message (with java.lang.String.format(msg, args)) to the log at INFO priority.
   *
   * @param msg   A technical message, perhaps with %1$S markers for the arguments
   * @param args  The values for %1$S etc. markers in msg.
   */
  public static void info(String msg, Object... args) {
    logInternal(Log.INFO, null, msg, args);
  }

  public static void infoWithThrowable(Throwable t, String msg, Object... args) {
    logInternal(Log.INFO, t, msg, args);
  }

  /**
   * Write an "experimental-mode-only" log line (with java.lang.String.format(msg, args)) to the log at WARNING-level priority.
   *
   * When {@link #experimentalEnabled} is false, this is a null-op.
   *
   * @param msg   A technical message, perhaps with %1$S markers for the arguments (will be prefixed with "[X] ")
   * @param args  The values for %1$S etc. markers in msg.
   */
  public static void logExperimental(String msg, Object... args) {
    if (experimentalEnabled) {
      // The prefix becomes part of the format string, so it must not contain % markers.
      logInternal(Log.WARN, null, "[X] " + msg, args);
    }
  }

  /**
   * Writes this message (with java.lang.String.format(msg, args)) to the log at WARNING-level priority.
   *
   * @param msg   A technical message, perhaps with %1$S markers for the arguments
   * @param args  The values for %1$S etc. markers in msg.
   */
  public static void warn(String msg, Object... args) {
    logInternal(Log.WARN, null, msg, args);
  }

  public static void warnWithThrowable(Throwable t, String msg, Object... args) {
    logInternal(Log.WARN, t, msg, args);
  }

  public static void warnThrowable(Throwable t) {
      // Passed with no args, so a % in the throwable's text is not treated as a format marker.
      logInternal(Log.WARN, t, String.valueOf(t));
    }

  /**
   * Writes this message (with java.lang.String.format(msg, args)) to the log at ERROR priority.
   *
   * @param msg   A technical message, perhaps with %1$S markers for the arguments
   * @param args  The values for %1$S etc. markers in msg.
   */
  public static void error(String msg, Object... args) {
    logInternal(Log.ERROR, null, msg, args);
  }

  public static void errorWithThrowable(Throwable t, String msg, Object... args) {
    logInternal(Log.ERROR, t, msg, args);
  }

  public static void errorThrowable(Throwable t) {
        logInternal(Log.ERROR, t, String.valueOf(t));
      }

  // The same levels under the other names that the callers use.
  public static boolean debugEnabled = false;

  public static void debug(String msg, Object... args) { logInternal(Log.DEBUG, null, msg, args); }
  public static void debug(Throwable t, String msg, Object... args) { logInternal(Log.DEBUG, t, msg, args); }
  public static void d(String msg, Object... args) { logInternal(Log.DEBUG, null, msg, args); }
  public static void i(Throwable t, String msg, Object... args) { logInternal(Log.INFO, t, msg, args); }
  public static void a(String msg, Object... args) { logInternal(Log.INFO, null, msg, args); }
  public static void log(String msg, Object... args) { logInternal(Log.INFO, null, msg, args); }
  public static void print(String msg, Object... args) { logInternal(Log.INFO, null, msg, args); }
  public static void infof(String msg, Object... args) { logInternal(Log.INFO, null, msg, args); }
  public static void w(String msg, Object... args) { logInternal(Log.WARN, null, msg, args); }
  public static void w(Throwable t, String msg, Object... args) { logInternal(Log.WARN, t, msg, args); }
  public static void warn(Throwable t, String msg, Object... args) { logInternal(Log.WARN, t, msg, args); }
  public static void warnWithCause(Throwable t, String msg, Object... args) { logInternal(Log.WARN, t, msg, args); }
  public static void warnWithStacktrace(Throwable t, String msg, Object... args) { logInternal(Log.WARN, t, msg, args); }
  public static void b(Throwable t, String msg, Object... args) { logInternal(Log.WARN, t, msg, args); }
  public static void c(String msg, Object... args) { logInternal(Log.WARN, null, msg, args); }
  public static void c(Throwable t) { logInternal(Log.WARN, t, String.valueOf(t)); }
  public static void e(String msg, Object... args) { logInternal(Log.ERROR, null, msg, args); }
  public static void e(Throwable t) { logInternal(Log.ERROR, t, String.valueOf(t)); }
  public static void e(Throwable t, String msg, Object... args) { logInternal(Log.ERROR, t, msg, args); }
  public static void error(Throwable t, String msg, Object... args) { logInternal(Log.ERROR, t, msg, args); }
  public static void errorWithCause(Throwable t, String msg, Object... args) { logInternal(Log.ERROR, t, msg, args); }
  public static void exception(Throwable t) { logInternal(Log.ERROR, t, String.valueOf(t)); }
  public static void logException(Throwable t) { logInternal(Log.ERROR, t, String.valueOf(t)); }
  public static void reportException(Throwable t) { logInternal(Log.ERROR, t, String.valueOf(t)); }
  public static void logError(Object error) { logInternal(Log.ERROR, null, String.valueOf(error)); }

  /**
   * Only the first letter counts, in any case: "warning" gives WARN. Null, empty or unknown values
   * give DEBUG.
   */
  public static void setLogLevel(String value) {
    int level = Log.DEBUG;
    if ((value == null) || "".equals(value)) {
      level = Log.DEBUG;
    } else {
      String name = value.toUpperCase(Locale.ENGLISH);
      switch (name.charAt(0)) {
      case 'E':
        level = Log.ERROR;
        break;
      case 'W':
        level = Log.WARN;
        break;
      case 'I':
        level = Log.INFO;
        break;
      case 'V':
        level = Log.VERBOSE;
        break;
      default:
        level = Log.DEBUG;
      }
    }

    Log.logLevel = level;
  }

  /**
   * These match android.util.Log, so levels pass straight to Android and index LEVEL_NAMES.
   */
  public static final int VERBOSE = android.util.Log.VERBOSE;
  public static final int DEBUG   = android.util.Log.DEBUG;
  public static final int INFO    = android.util.Log.INFO;
  public static final int WARN    = android.util.Log.WARN;
  public static final int ERROR   = android.util.Log.ERROR;
}
