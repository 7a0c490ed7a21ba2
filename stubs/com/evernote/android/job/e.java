// Stand-in for evernote android-job's JobConfig (obfuscated name e), written from the app's calls:
package com.evernote.android.job;

import android.util.Log;

import com.evernote.android.job.util.JobLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// oq() turns off the framework's own logcat output, a(logger) adds a logger that receives every log line.
public final class e {

    private static final List<JobLogger> loggers = new CopyOnWriteArrayList<>();
    private static volatile boolean logcatEnabled = true;

    private e() {
    }

    public static void oq() {
        logcatEnabled = false;
    }

    public static void a(JobLogger logger) {
        if (logger != null && !loggers.contains(logger)) {
            loggers.add(logger);
        }
    }

    static void log(int priority, String tag, String message, Throwable t) {
        if (logcatEnabled) {
            Log.println(priority, tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
        }
        for (JobLogger logger : loggers) {
            logger.log(priority, tag, message, t);
        }
    }
}
