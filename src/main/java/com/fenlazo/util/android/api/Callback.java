package com.fenlazo.util.android.api;

/**
 * Extend this class to allow special communication with a caller to
 * handle the result of an operation that has been delegated to a
 * background thread.
 */
public class Callback<Result> {

    /**
     * Receives the result computed in the background, on the UI thread.
     * @param result the value computed in background thread
     */
    public void onResult(Result result) {
    }

    /**
     * If the operation failed, the error is provided here instead of a result being delivered
     * to {@link #onResult(Object)}.
     * @param ex an {@link Exception} describing the failure.
     */
    public void onError(Exception ex) {
    }

    /**
     * Called when ApiTask is cancelled.
     */
    public void onTaskCancelled() {
    }

    /**
     * Determines if this {@link Callback} implementation allows ApiTask to hold it through a
     * WeakReference.  Override to return false if the task must keep a strong reference to it.
     * @return true if the Callback may be held as a weak reference.  Defaults to true to allow
     * GC to remove listeners if a caller has gone away.
     */
    public boolean isWeakReferenceAllowed() {
        // With the default, ApiTask keeps only a weak reference. The caller must hold the callback
        // itself, or it may be collected before the result arrives.
        return true;
    }
}
