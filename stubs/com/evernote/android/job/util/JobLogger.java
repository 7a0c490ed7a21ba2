// Stand-in for evernote android-job's JobLogger, written from the app's calls: receives the job framework's log lines.
package com.evernote.android.job.util;

public interface JobLogger {

    /**
     * @param priority an android.util.Log level, e.g. Log.INFO
     */
    void log(int priority, String tag, String message, Throwable t);
}
