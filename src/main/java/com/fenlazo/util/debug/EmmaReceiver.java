package com.fenlazo.util.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.TimeUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@link BroadcastReceiver} that communicates with a code coverage engine to RESET or DUMP coverage
 * data to a file.
 * Intents in the format com.fenlazo.emma.X.  Where X is one of:
 * DUMP_COVERAGE, RESET_COVERAGE or DUMP_AND_RESET_COVERAGE depending on the type of intent to be sent
 * CoverageDump files will be saved to /sdcard/wm/emma/PACKAGE_NAME/coverage.TIMESTAMP.ec
 * The file name can be used to determine which period of time the coverage file applies to.
 */

public class EmmaReceiver extends BroadcastReceiver {
  /**
   * -1 means no coverage period has started yet. It is static, so it lasts only as long as the
   * process.
   */
  private static long coverageStartTime = -1;

  public EmmaReceiver() {
  }

  /**
   * Actions must match exactly. Anything else is only logged as a warning and changes nothing.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    if ("com.fenlazo.emma.DUMP_COVERAGE".equals(action)) {
      Log.info("Initiating coverageDump...");
      dumpCoverage(context.getPackageName());
    } else if ("com.fenlazo.emma.RESET_COVERAGE".equals(action)) {
      Log.info("resetting coverage data...");
      resetCoverage();
    } else if ("com.fenlazo.emma.DUMP_AND_RESET_COVERAGE".equals(action)) {
      Log.info("Initiating coverageDump and resetting coverage data...");
      // Dump before reset, so the data gathered so far reaches the file before it is cleared.
      // Swapping the order would write an empty period.
      dumpCoverage(context.getPackageName());
      resetCoverage();
    } else {
      Log.warn("EMMA CONTROL: Unknown action %s", action);
    }
  }

  private static void logEmmaError(String message, Exception ex) {
    Log.errorWithThrowable(ex, "EMMA: %s", message);
  }

  /**
   * The file name carries the start of the current period. Repeated dumps without a reset
   * therefore produce the same file name.
   */
  private static void dumpCoverage(final String packageName) {
    // dump the coverage information to a file...
    final File emmaDir = new File("/sdcard/wm/emma/" + packageName);
    emmaDir.mkdirs();

    // Give the coverage file a name which matches the time period the coverage was taken for
    if(coverageStartTime == -1) {
      // With no reset seen yet, the period is taken to start at now minus
      // FenlaZoApplication.getUptime().
      coverageStartTime = System.currentTimeMillis() - FenlaZoApplication.getUptime();
    }
    String coverageTimestamp = TimeUtil.formatTimestampStyle(coverageStartTime, 0);
    final File outputFile = new File(emmaDir, "coverage." + coverageTimestamp + ".ec");
    // look up the emma runtime reflectively
    try {
      // The emma runtime is reached by reflection so this class builds and runs without the emma
      // jar. When the jar is absent, only an error is logged.
      final Class<?> rt = Class.forName("com.vladium.emma.rt.RT");
      final Method dump = rt.getMethod("dumpCoverageData", File.class, boolean.class, boolean.class);
      // we don't have a dir, but rather an output file
      dump.invoke(null, outputFile, false, false);
      Log.info("Generated code coverage data to %s", outputFile);
    } catch (ClassNotFoundException e) {
      logEmmaError("Is emma jar on classpath?", e);
    } catch (SecurityException e) {
      logEmmaError("Exception", e);
    } catch (NoSuchMethodException e) {
      logEmmaError("Exception", e);
    } catch (IllegalArgumentException e) {
      logEmmaError("Exception", e);
    } catch (IllegalAccessException e) {
      logEmmaError("Exception", e);
    } catch (InvocationTargetException e) {
      logEmmaError("Exception", e);
    }

  }

  private static void resetCoverage() {
    // look up the emma runtime reflectively
    try {
      final Class<?> rt = Class.forName("com.vladium.emma.rt.RT");
      final Method reset = rt.getMethod("reset", boolean.class, boolean.class);
      // The start time moves only after this call returns normally. A failed reset keeps file
      // names tied to the earlier period.
      reset.invoke(null, true, true);
      Log.info("Code coverage data reset");
      // Store the supposed time of the last reset
      coverageStartTime = System.currentTimeMillis();
    } catch (ClassNotFoundException e) {
      logEmmaError("Is emma jar on classpath?", e);
    } catch (SecurityException e) {
      logEmmaError("Exception", e);
    } catch (NoSuchMethodException e) {
      logEmmaError("Exception", e);
    } catch (IllegalArgumentException e) {
      logEmmaError("Exception", e);
    } catch (IllegalAccessException e) {
      logEmmaError("Exception", e);
    } catch (InvocationTargetException e) {
      logEmmaError("Exception", e);
    }
  }
}
