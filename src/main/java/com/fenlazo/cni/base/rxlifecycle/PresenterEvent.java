package com.fenlazo.cni.base.rxlifecycle;

/**
 * Declared in lifecycle order; RxPresenterLifecycle maps each event to the one that ends it.
 */
public enum PresenterEvent {
    /** Presenter lifecycle event for attached to a View. */
    ATTACHED,
    /** Presenter lifecycle event for UI is active and should be updated. */
    ACTIVATED,
    /** Presenter lifecycle event for UI is not active and no longer needs to be updated. */
    DEACTIVATED,
    /** Presenter lifecycle event for final detaching the Presenter's View. */
    DETACHED
}
