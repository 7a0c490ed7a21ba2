/*
 * A Conductor screen that lists the website types a user can add and hands a tap back to the
 * presenter. The presenter fills the list through setData(). The list is drawn by an Epoxy
 * controller, which reports a tapped row through onTypeClicked(). The Epoxy controller is only
 * created in onAttach(), so setData() relies on the view having been attached at least once.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.EpoxyAddWebsiteController;
import com.fenlazo.cni.recyclerview.decoration.SimpleDividerItemDecoration;
import com.fenlazo.locator.R;

import java.util.List;

import javax.inject.Inject;

public class AppControlsAddWebsiteController extends BaseController<AppControlsAddWebsiteContract.View, AppControlsAddWebsiteContract.Presenter> implements AppControlsAddWebsiteContract.View, EpoxyAddWebsiteController.AdapterCallbacks {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    private EpoxyAddWebsiteController epoxyController;

    private ToolbarStateHandler toolbarStateHandler;

    @Inject
    public AppControlsAddWebsiteController(AppControlsAddWebsiteContract.Presenter presenter, ToolbarStateHandler handler) {
        super(presenter);
        this.toolbarStateHandler = handler;
        // RETAIN_DETACH keeps the inflated view while the controller is detached, so the
        // RecyclerView keeps its adapter and the guard in onAttach skips setup on a reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * On this path toolbarStateHandler and epoxyController both stay unset.
     */
    public AppControlsAddWebsiteController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.cf_add_website_view, viewGroup, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Runs on every attach, so coming back to this screen puts the back arrow back as well.
        toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_ARROW);

        // Guard so the adapter, layout manager and divider are set up only once per view; without it
        // every reattach would stack another divider decoration.
        if (recyclerView.getAdapter() == null) {
            // The Epoxy controller outlives any one view, so a new view reuses it and keeps its
            // models.
            if (epoxyController == null) {
                epoxyController = new EpoxyAddWebsiteController(this);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
            recyclerView.setAdapter(epoxyController.getAdapter());
        }
    }

    /**
     * Adds data to the RecyclerView
     */
    @Override
    public void setData(List<AddWebsiteModel> data) {
        // epoxyController is null until onAttach has run, so this call must come after the first
        // attach.
        epoxyController.setData(data);
    }

    /**
     * Notifies the presenter of which website type was selected so the appropriate action can be executed.
     */
    @Override
    public final void onTypeClicked(AddWebsiteModel.Type type) {
        // The tapped type comes from the Epoxy adapter's row; the presenter decides what happens
        // next.
        getPresenter().onWebsiteTypeSelected(type);
    }
}
