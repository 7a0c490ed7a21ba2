/*
 * Acts as a consumer of errors: an error whose stack trace has a frame from the app's own package
 * is logged at debug level and sent to Crashlytics, and any other error is dropped. A config flag
 * chooses between the short trace, made of the first line, app frames and cause lines, and the
 * full trace.
 */
package com.fenlazo.locator.rx2;

import com.fenlazo.locator.util.analytics.CrashlyticsUtil;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import io.reactivex.c.f;

public class GlobalRxErrorHandler implements f<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (ExceptionUtil.containsAppFrame(throwable)) {
            // Defaults to false, so the full trace is logged unless the flag is set.
            if (Conf.getBoolean("TRACK_SIMPLEOBSERVER_LL_ONLY", false)) {
                Log.d(ExceptionUtil.getShortStackTrace(throwable));
            } else {
                Log.d(ExceptionUtil.getStackTraceString(throwable));
            }
            CrashlyticsUtil.logException(throwable);
        } else {
            // Errors without app frames are not reported.
            Object[] logArgs = {throwable};
        }
    }
}
