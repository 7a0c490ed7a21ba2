/*
 * Provides a reduced task base class whose subclasses supply doInBackground, while
 * BackgroundRunnable runs it and delivers the result on the activity's UI thread. State fields are
 * package-visible for that runner, and the static counters are shared by all tasks.
 */
package com.fenlazo.util.android;

import android.app.Activity;

import com.fenlazo.util.debug.Log;

public abstract class AsyncTask<Params, Progress, Result> {
    public enum Status { PENDING, RUNNING, FINISHED };

    Activity activity;

    private boolean cancelled = false;
    volatile boolean backgroundDone = false;
    volatile Status status = Status.PENDING;

    static int threadCount = 0;
    static int createCount = 0;
    static int destroyCount = 0;

    public AsyncTask() {
        Log.info("creating AsyncTask");
        Log.info("thread count/creates/destroys=%d/%d/%d", threadCount, createCount, destroyCount);
    }

    public AsyncTask(Activity activity) {
        this();
        this.activity = activity;
    }

    /**
     * The result reaches subclasses through onPostExecute or onCancelled2, not through this
     * method.
     */
    public final Result get() { return null; }

    public final Status getStatus() {
        return status;
    }

    protected abstract Result doInBackground();
    protected void onPostExecute(Result result) {
        Log.info("onPostExecute");
    }
    protected void onCancelled2(Result result) {
        Log.info("onCancelled(result)");
        Log.info("onCancelled");
    }
    public final boolean isCancelled() { return cancelled; }
}
