// Stand-in for evernote android-job's JobCreator, written from the app's calls.
package com.evernote.android.job;

public interface JobCreator {

    /**
     * A new job for the tag, or null when this creator does not know the tag.
     */
    Job create(String tag);
}
