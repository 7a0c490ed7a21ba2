/*
 * Maps job tags to new job instances: both device config tags yield DeviceConfigJob, the setup
 * status tag SetupStatusJob, and unknown tags null.
 */
package com.fenlazo.contentfiltering.app.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

/**
 * Job Creator to create job instances.
 */
class ContentFilteringJobCreator : JobCreator {

    override fun create(tag: String): Job? {
        return when (tag) {
            SetupStatusJob.TAG -> SetupStatusJob()
            DeviceConfigJob.TAG_IMMEDIATE -> DeviceConfigJob()
            DeviceConfigJob.TAG_PERIODIC -> DeviceConfigJob()
            else -> null
        }
    }
}
