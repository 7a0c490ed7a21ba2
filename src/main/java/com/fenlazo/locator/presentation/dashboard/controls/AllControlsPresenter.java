/*
 * Presenter for the controls section that adds nothing beyond BasePresenter; its empty @Inject
 * constructor lets the factory build it.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import com.fenlazo.locator.presentation.base.BasePresenter;

import javax.inject.Inject;

public class AllControlsPresenter extends BasePresenter<AllControlsContract.View> implements AllControlsContract.Presenter {

    @Inject
    public AllControlsPresenter() {
    }
}
