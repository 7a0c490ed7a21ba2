package com.evernote.android.job;

// Stand-in for evernote android-job's JobCreator, written from the app's calls.
public interface JobCreator {

    /**
     * A new job for the tag, or null when this creator does not know the tag.
     */
    Job create(String tag);
}
