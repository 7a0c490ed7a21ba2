/*
 * Handles a failed enrollment-state load started in onViewStart.
 */
package com.fenlazo.cni.contentfiltering;

import io.reactivex.functions.Consumer;

/**
 * Shows the enrollment error when loading the enrollment state fails.
 */
final class AppControlsPresenterImpl$$Lambda$2 implements Consumer {
    private final AppControlsPresenterImpl presenter;

    AppControlsPresenterImpl$$Lambda$2(AppControlsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        // The throwable is never inspected, so every failure gets the same response: the cancel
        // flag off, progress hidden, then the error shown. flowState keeps its previous value.
        AppControlsPresenterImpl presenter = this.presenter;
        ((AppControlsPresenter.MyView) presenter.getView()).setFinishActivityOnProgressCancel(false);
        ((AppControlsPresenter.MyView) presenter.getView()).setProgressVisible(false);
        ((AppControlsPresenter.MyView) presenter.getView()).showEnrollmentError();
    }
}
