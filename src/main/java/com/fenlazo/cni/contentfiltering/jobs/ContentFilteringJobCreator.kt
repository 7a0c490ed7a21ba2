/*
 * Gives the job library a job for a tag: a new PairingReminderJob when the tag includes that job's
 * tag, otherwise null.
 */
package com.fenlazo.cni.contentfiltering.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.fenlazo.cni.contentfiltering.screens.pair.PairingReminderJob

class ContentFilteringJobCreator : JobCreator {

    override fun create(tag: String): Job? {
        return if (tag.contains(PairingReminderJob.TAG)) {
            PairingReminderJob()
        } else {
            null
        }
    }
}
