/*
 * Shows the customize screen as a Conductor controller and forwards user actions to the contract
 * presenter. The presenter drives the screen through the View methods: showRestrictions builds the
 * Epoxy adapter and attaches it to the recycler view, setData pushes restrictions into that
 * adapter, and setSaveButtonEnabled toggles the save button. Row callbacks from
 * EpoxyCustomizeController arrive through the AdapterCallbacks methods and are relayed to the
 * presenter. The shared ToolbarStateHandler is updated on transitions and on detach.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.EpoxyCustomizeController;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeContentView;
import com.fenlazo.locator.R;

import javax.inject.Inject;

/**
 * This is the screen to customize which apps/URLs are allowed or blocked.
 *
 */

public class AppControlsCustomizeController extends BaseController<AppControlsCustomizeContract.View, AppControlsCustomizeContract.Presenter> implements AppControlsCustomizeContract.View, EpoxyCustomizeController.AdapterCallbacks {
    private EpoxyCustomizeController epoxyController;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.customize_save_button)
    protected Button saveButton;
    /**
     * Only the injecting constructor sets this; the Bundle constructor leaves it null.
     */
    private ToolbarStateHandler toolbarStateHandler;

    @Inject
    public AppControlsCustomizeController(AppControlsCustomizeContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        // RETAIN_DETACH keeps the inflated view when the controller detaches, so the recycler view
        // and its adapter survive until the controller is destroyed.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        this.toolbarStateHandler = toolbarStateHandler;
    }

    public AppControlsCustomizeController(Bundle args) {
        super(args);
    }

    @Override
    public final android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        android.view.View retView = inflater.inflate(R.layout.controller_cf_block_customize_view, container, false);
        return retView;
    }

    @Override
    protected void onAttach(android.view.View view) {
        super.onAttach(view);
        // Set again on every attach, so this retain mode also holds for an instance built through
        // the Bundle constructor.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onDetach(android.view.View view) {
        super.onDetach(view);
        // Leaving the screen restores the content filters title that showRestrictions replaced
        // with the category name.
        toolbarStateHandler.setTitleBarTitle(R.string.content_filters);
    }

    @Override
    public final void showRestrictions(boolean enabled, CategoryRestrictions restrictions) {
        // Only the first call builds the adapter and sets the title; later calls change neither,
        // and their enabled flag and restrictions are ignored. A new view gets the adapter again.
        if (epoxyController == null) {
            toolbarStateHandler.setTitleBarTitle(restrictions.getCategory().getDisplayName());
            toolbarStateHandler.showTitleBar(true);
            epoxyController = new EpoxyCustomizeController(getActivity(), this, enabled);
        }
        // The comparison is by reference, so the layout manager and adapter are set only when the
        // recycler view does not already hold this adapter. Repeated calls on the same view skip
        // this step and do not create a new layout manager each time.
        if (recyclerView.getAdapter() != epoxyController.getAdapter()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(epoxyController.getAdapter());
        }
    }

    @Override
    public void setData(CategoryRestrictions restrictions) {
        // epoxyController exists only after showRestrictions has run, so that call must come first
        // or this throws NullPointerException.
        epoxyController.setData(restrictions);
    }

    @Override
    public final void onCategorySwitchChanged(boolean enabled) {
        getPresenter().onEnabledToggled(enabled);
    }

    @Override
    public final void onRestrictionSwitchChanged(boolean enable, int restrictionType) {
        getPresenter().applyRestriction(enable, restrictionType);
    }

    @Override
    public final void onDropdownClicked(BlockCustomizeContentView blockCustomizeContentView, int position) {
        // Toggles the detail: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE. The
        // presenter is told the position only after the view has already changed.
        boolean isVisible = blockCustomizeContentView.getExpandedDetail().getVisibility() == android.view.View.VISIBLE;
        blockCustomizeContentView.setExpandedDetailVisibility(isVisible ? android.view.View.GONE : android.view.View.VISIBLE);
        getPresenter().onItemExpanded(position);
    }

    @Override
    public final void onSummaryClicked() {
        getPresenter().onBackClicked();
    }

    @OnClick(R.id.customize_save_button)
    protected void onSaveButtonClick() {
        getPresenter().onSaveClicked();
    }

    @Override
    public final void setSaveButtonEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    @Override
    public final void onCategoryBlockToggled(boolean enable, String url) {
        presenter.openSurvey(enable, url);
    }

    @Override
    public final void onBackClicked() {
        getRouter().jS();
    }

    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        // Toolbar state is set before super, so it is already in place when the transition begins.
        toolbarStateHandler.showTitleBarChildName(true);
        toolbarStateHandler.showTitleBarTitle(true);
        toolbarStateHandler.setDefaultBackNavigation();
        super.onChangeStarted(changeHandler, changeType);
    }

}
