/*
 * Runs from the PAIRED_AND_WORKING branch of Lambda$1. If the presenter is already ENROLLED,
 * setFlowState does nothing.
 */
package com.fenlazo.cni.contentfiltering;

import io.reactivex.functions.Action;

/**
 * Moves the presenter to {@code ENROLLED}.
 */
final class AppControlsPresenterImpl$$Lambda$4 implements Action {
    private final AppControlsPresenterImpl presenter;

    AppControlsPresenterImpl$$Lambda$4(AppControlsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.setFlowState(AppControlsPresenterImpl.FlowState.ENROLLED);
    }
}
