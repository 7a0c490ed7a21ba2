/*
 * Maps the tag "BatteryLevelJob", which BatteryLevelJob's requests carry, to a new job; any other
 * tag yields null.
 */
package com.fenlazo.locator.bizlogic

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

class BatteryLevelJobCreator : JobCreator {

    override fun create(tag: String): Job? {
        when (tag) {
            "BatteryLevelJob" -> return BatteryLevelJob()
        }
        return null
    }
}
