/*
 * Screen controller in the View role. It sets the toolbar title and back navigation on attach and
 * forwards the reactivate button, back press and more-info link to the presenter. The button and
 * back press both call onExit, so they leave the screen the same way. When the presenter answers
 * more-info, the controller opens an unenroll confirmation dialog and dismisses it on detach so it
 * does not outlive the view.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.dialogs.UnenrollConfirmationDialog;
import com.fenlazo.ring.gateway.model.Platform;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.locator.R;

import javax.inject.Inject;

public class AppControlsReactivateController extends BaseController<AppControlsReactivateContract.View, AppControlsReactivateContract.Presenter>
        implements AppControlsReactivateContract.View {

    /**
     * Holds the dialog from the most recent showMoreInfo; it stays null until the first more-info
     * click, which is why onDetach checks it.
     */
    private UnenrollConfirmationDialog unenrollDialog;
    private ToolbarStateHandler toolbarStateHandler;

    @Inject
    public AppControlsReactivateController(AppControlsReactivateContract.Presenter presenter,
                                           ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
    }

    /**
     * Passes only the Bundle to the base class; toolbarStateHandler stays null on this path, yet
     * onAttach uses it without a check.
     */
    public AppControlsReactivateController(Bundle args) {
        super(args);
    }


    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // false keeps the inflated view out of container while still using container for layout
        // parameters; the caller attaches the view.
        return inflater.inflate(R.layout.controller_cf_reactivate_view, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        toolbarStateHandler.setTitleBarTitle(R.string.content_filters);
        toolbarStateHandler.setDefaultBackNavigation();
    }


    @Override
    public boolean handleBack() {
        // Returning true reports the back press as handled, so the default back behaviour does not
        // also run and the exit goes only through the presenter.
        presenter.onExit();
        return true;
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Null when more-info was never shown; dismissing here keeps the dialog off screen once
        // the view is detached.
        if (unenrollDialog != null) {
            unenrollDialog.dismiss();
        }
    }


    @OnClick(R.id.reactivate_button)
    public void reactivateContentFiltering() {
        // Reactivating leaves the screen through the same onExit path as back.
        presenter.onExit();
    }

    @OnClick(R.id.reactivate_more_info)
    protected void moreInfoClicked() {
        getPresenter().onMoreInfoClicked();
    }

    @Override
    public final void showMoreInfo(String childName, Platform platform) {
        // What removing the filters from the child's phone of this platform asks for.
        unenrollDialog = new UnenrollConfirmationDialog(getActivity(), childName, platform, null);
        // Each call creates a new dialog and overwrites the field, so onDetach dismisses only the
        // latest one.
        unenrollDialog.alertDialog.show();
    }
}
