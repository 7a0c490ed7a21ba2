package com.fenlazo.util.android.api;

/**
 * This interface gives ApiTask a way to notify when it has finished, whether it
 * delivered a result, failed or was cancelled.
 */
public interface ApiTaskListener {
    /**
     * called when the task has finished.
     *
     * @param task the apiTask that invoked this listener
     */
    public void onTaskCompleted(final ApiTask task);
}
