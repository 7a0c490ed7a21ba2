package com.fenlazo.contentfiltering.app.jobs

import com.evernote.android.job.util.JobLogger
import com.fenlazo.util.debug.Log

/**
 * Delegate logging for the job framework through this log class.
 */
class ContentFilteringLogger : JobLogger {

    /**
     * Priorities follow android.util.Log levels: 2 and 3 are dropped, 4 and 5 map to info and
     * warn, and anything else, including 6 and 7, is logged as an error.
     */
    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        when (priority) {
            // verbose (2) and debug (3): we don't need the job library debug/verbose
            2, 3 ->
            {
            }
            // info
            4 -> Log.i(t, message)
            // warn
            5 -> Log.w(t, message)
            // log the rest as errors
            else -> Log.e(t, message)

        }
    }
}
