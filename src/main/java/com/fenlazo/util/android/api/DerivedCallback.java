package com.fenlazo.util.android.api;

import java.lang.ref.WeakReference;

/**
 * <h1>Foundation for Sub Callbacks</h1>
 *
 * <p>This callback receives primary callbacks in order to direct them to a
 * secondary callback.  Errors are forwarded to the secondary callback;
 * results have to be converted and delivered by implementations.</p>
 *
 * @param <OriginalResult> The result from the Task provided to the constructor
 * @param <DerivedResult> The result for the Sub Task supplied as the callback
 */
public abstract class DerivedCallback<OriginalResult, DerivedResult> extends Callback<OriginalResult>{

    /**
     * Stores an internal weak link to the provided callback so that the sub callback pattern doesn't
     * prevent GC of the caller.
     */
    protected WeakReference<Callback<DerivedResult>> callbackRef = null;

    /**
     * Constructor keeps a weak link to the derived {@link Callback}.
     * @param callback the callback that receives the DerivedResult
     */
    public DerivedCallback(Callback<DerivedResult> callback) {
        super();
        // Once the derived callback is collected, errors are no longer forwarded.
        this.callbackRef = new WeakReference<Callback<DerivedResult>>(callback);
    }

    /**
     * An Error in the OriginalResult Task is forwarded directly to the derived
     * callback's handler.
     *
     * @param e the exception of the original task
     */
    @Override
    public final void onError(Exception e) {
        if (this.callbackRef.get() != null) {
            this.callbackRef.get().onError(e);
        }
    }

    @Override
    public final boolean isWeakReferenceAllowed() {
        // ApiTask holds this intermediary strongly. Often nothing else references it, so a weak
        // hold could let it be collected before delivery.
        return false;
    }

}
