/*
 * Conductor controller that owns the dashboard's views and turns each user input into one
 * presenter call. Taps on the Epoxy rows arrive through AdapterCallbacks, and the remove-filters
 * button arrives through ButterKnife. In the other direction, the presenter pushes the child's
 * name, which goes to the toolbar and seeds the Epoxy controller, and the category list, which the
 * Epoxy controller renders. The Epoxy controller is created on the first attach, so a list pushed
 * before then is dropped.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.DashboardEpoxyController;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.locator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * App controls dashboard of a paired child: the filter categories, each opening its restrictions,
 * and the row leading to the blocked and trusted websites.
 */
public class DashboardController extends BaseController<DashboardContract.View, DashboardContract.Presenter>
        implements DashboardContract.View, DashboardEpoxyController.AdapterCallbacks {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Created on the first onAttach and kept for the controller's lifetime, across detach and
     * reattach.
     */
    private DashboardEpoxyController epoxyController;

    private ToolbarStateHandler toolbarStateHandler;

    /**
     * Last name pushed by the presenter; only its value at the first attach is handed to the Epoxy
     * controller.
     */
    private String childName;

    @Inject
    public DashboardController(DashboardContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
        // RETAIN_DETACH keeps the view when the controller is detached, so a reattach finds the
        // same recycler already holding the adapter.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * Used by Conductor when restoring from args; toolbarStateHandler is assigned only by the
     * injected constructor.
     */
    public DashboardController(Bundle args) {
        super(args);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.cf_dashboard_view, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        toolbarStateHandler.showTitleBar(true);
        toolbarStateHandler.setDefaultBackNavigation();
        toolbarStateHandler.setTitleBarTitle(R.string.content_filters);
        if (epoxyController == null) {
            epoxyController = new DashboardEpoxyController(getActivity(), this, childName);
        }
        // The layout manager and adapter are set only when the adapter is missing, so reattaching
        // the retained view doesn't replace them.
        if (recyclerView.getAdapter() != epoxyController.getAdapter()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(epoxyController.getAdapter());
        }
    }

    @Override
    public final void setChildName(String childName) {
        this.childName = childName;
        // The toolbar gets every new name, while the Epoxy controller keeps the name it was built
        // with.
        toolbarStateHandler.setChildName(childName);
    }

    @Override
    public final void displayChildName(String childName) {
        setChildName(childName);
    }

    @Override
    public final void setAdapterData(List<DashboardCategoryInfo> categoryInfos) {
        // Data pushed before the first attach is dropped, because the Epoxy controller doesn't
        // exist yet.
        if (epoxyController != null) {
            epoxyController.setData(categoryInfos);
        }
    }

    /**
     * Tells the parent the child's phone is paired.
     */
    @Override
    public final void showPairSuccess(String childName) {
        // Skipped when the controller isn't attached to an activity, since the dialog needs one to
        // build and show.
        if (getActivity() != null) {
            new CustomAlertDialog.Builder(getActivity())
                    .setTitle(getActivity().getString(R.string.cf_pair_success_title, childName))
                    .setMessage(getActivity().getString(R.string.cf_pair_success_body, childName))
                    .setPositiveButtonRes(R.string.literal_ok, null)
                    .createAndShow();
        }
    }

    @Override
    public final void showGroupLoadError() {
        if (getActivity() != null) {
            new CustomAlertDialog.Builder(getActivity())
                    .setMessage(getActivity().getString(R.string.generic_exception))
                    .setPositiveButtonRes(R.string.literal_ok, null)
                    .createAndShow();
        }
    }

    @Override
    public final void onCategoryClicked(String categoryId) {
        getPresenter().selectCategory(categoryId);
    }

    @Override
    public final void onBlockWebsitesClicked() {
        getPresenter().openFilters();
    }

    @OnClick(R.id.dashboard_remove_filters_button)
    void onRemoveFiltersClicked() {
        getPresenter().openSettings();
    }
}
