/*
 * Shows the content filter setup screen. It inflates the setup layout and, on every attach, shows
 * the shared title bar, resets back navigation and sets the content filters title. Taps on the
 * get-started button go to the presenter. The toolbar handler is assigned only by the injected
 * constructor, which also receives the presenter.
 */
package com.fenlazo.cni.contentfiltering.screens.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.locator.R;

import javax.inject.Inject;

public class AppControlsSetupController extends BaseController<AppControlsSetupContract.View,
        AppControlsSetupContract.Presenter>
        implements AppControlsSetupContract.View {

    private ToolbarStateHandler toolbarStateHandler;

    public AppControlsSetupController() {
    }

    public AppControlsSetupController(Bundle args) {
        super(args);
    }

    @Inject
    public AppControlsSetupController(AppControlsSetupContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        // RETAIN_DETACH makes Conductor keep the inflated view while the controller is detached,
        // so coming back reuses it instead of inflating again.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        this.toolbarStateHandler = toolbarStateHandler;
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(R.layout.controller_cf_setup_main, container, false);
    }

    @Override
    protected void onAttach(android.view.View view) {
        super.onAttach(view);
        // This runs on every attach, so the toolbar is restored even if a screen shown in between
        // changed it.
        toolbarStateHandler.showTitleBar(true);
        toolbarStateHandler.setDefaultBackNavigation();
        toolbarStateHandler.setTitleBarTitle(R.string.content_filters);
    }

    @Override
    protected void onDetach(android.view.View view) {
        super.onDetach(view);
    }

    @OnClick(R.id.get_started_btn)
    void pairPhone() {
        // The view binding's debounced click listener on get_started_btn calls this method.
        getPresenter().onGetStarted();
    }

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

}
