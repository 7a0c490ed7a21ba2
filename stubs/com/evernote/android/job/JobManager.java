// Stand-in for evernote android-job's JobManager, written from the app's calls: the one manager of the
package com.evernote.android.job;

import android.content.Context;

// process; its work is done in i, the obfuscated name of the same class.
public final class JobManager extends i {

    private static JobManager instance;

    private JobManager(Context context) {
        super(context);
    }

    public static synchronized JobManager create(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new NullPointerException("context is null");
            }
            instance = new JobManager(context);
        }
        return instance;
    }

    public static synchronized JobManager instance() {
        if (instance == null) {
            throw new IllegalStateException("You need to call create() at least once to create the singleton");
        }
        return instance;
    }
}
