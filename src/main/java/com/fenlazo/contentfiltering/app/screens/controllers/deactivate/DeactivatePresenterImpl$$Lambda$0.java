/*
 * An Action that, when run, asks the held presenter for its current view and calls
 * showUnpairedSuccess on it. The view is fetched at run time, not when the Action is created.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import io.reactivex.functions.Action;

final /* synthetic */ class DeactivatePresenterImpl$$Lambda$0 implements Action {
    private final DeactivatePresenterImpl presenter;

    DeactivatePresenterImpl$$Lambda$0(DeactivatePresenterImpl deactivatePresenterImpl) {
        this.presenter = deactivatePresenterImpl;
    }

    @Override
    public void run() {
        this.presenter.getView().showUnpairedSuccess();
    }
}
