/*
 * Shows one list of website restrictions in a RecyclerView, driven by the presenter through the
 * contract's View methods. setListViewType must run before setData, because it builds the Epoxy
 * list controller that setData writes into. onDestroyView drops that list controller, so each new
 * view gets a fresh adapter. Removing a row goes through a confirmation dialog before the
 * presenter is called, and the add button forwards straight to the presenter.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.CustomRestriction;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.EpoxyListWebsiteController;
import com.fenlazo.cni.recyclerview.decoration.SimpleDividerItemDecoration;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.locator.R;

import java.util.List;

import javax.inject.Inject;

public class AppControlsListWebsitesController extends BaseController<AppControlsListWebsitesContract.View, AppControlsListWebsitesContract.Presenter> implements AppControlsListWebsitesContract.View, EpoxyListWebsiteController.AdapterCallbacks {
    private EpoxyListWebsiteController listController;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.website_add_button)
    protected Button addButton;
    private ToolbarStateHandler toolbarStateHandler;

    /**
     * Constructs a new {@link AppControlsListWebsitesController}.
     */
    @Inject
    public AppControlsListWebsitesController(AppControlsListWebsitesContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        // With RETAIN_DETACH, Conductor keeps the inflated view when the controller is only
        // detached, so the list survives a detach without being rebuilt.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        this.toolbarStateHandler = toolbarStateHandler;
    }

    /**
     * Constructs a new {@link AppControlsListWebsitesController} with the given args.
     *
     * @param args The bundle containing the controller's args.
     */
    public AppControlsListWebsitesController(Bundle args) {
        super(args);
    }

    @Override
    public final android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        android.view.View view = inflater.inflate(R.layout.cf_list_website_view, container, false);
        return view;
    }

    @Override
    protected void onAttach(android.view.View view) {
        super.onAttach(view);

        toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_ARROW);
    }

    @Override
    protected void onDestroyView(android.view.View view) {
        // Cleared before the view is torn down. The next setListViewType then builds a new list
        // controller and binds its adapter to the newly inflated RecyclerView.
        listController = null;
        super.onDestroyView(view);
    }

    @Override
    public void setListViewType(WebsitesViewEnum viewEnum) {
        // Setup runs once per view. Later calls reuse the list controller, which keeps the
        // viewEnum it was built with, and only refresh the button text, so the divider decoration
        // is never added twice.
        if(null == listController) {
            listController = new EpoxyListWebsiteController(getActivity(), this, viewEnum, getPresenter().getChildName());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
            recyclerView.setAdapter(listController.getAdapter());
        }
        setAddButtonText(viewEnum);
    }

    @Override
    public void setData(List<CustomRestriction> restrictionList) {
        // Depends on setListViewType having run since the view was created, because listController
        // is null until then.
        listController.setData(restrictionList);
    }

    private void setAddButtonText(WebsitesViewEnum viewEnum) {
        if (getActivity() != null) {
            // BLOCKED picks the blocked label and every other value picks the trusted label. With
            // no activity, the button keeps its previous text.
            int textId = viewEnum == WebsitesViewEnum.BLOCKED ? R.string.cf_list_website_blocked_button_text : R.string.cf_list_website_trusted_button_text;
            addButton.setText(getActivity().getString(textId));
        }
    }

    @Override
    public final void onRestrictionRemoved(WebsitesViewEnum listViewEnum, final CustomRestriction restrictionToRemove) {
        // With no activity, no dialog is shown and the restriction stays in place.
        if (getActivity() != null) {

            // For example, a BLOCKED list yields the block type word, which goes with the
            // restriction's name into the dialog body as its two format arguments.
            String type = listViewEnum == WebsitesViewEnum.BLOCKED ?
                    getResources().getString(R.string.enter_websites_block_type) :
                    getResources().getString(R.string.enter_websites_trusted_type);
            String title = getResources().getString(R.string.cf_remove_dialog_body, restrictionToRemove.getName(), type);

            CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder(getActivity())
                    .setMessage(title)
                    .setPositiveButtonRes(R.string.literal_delete, (CustomDialogInterface.OnClickListener) which -> {
                        // The presenter is called only from the Delete button, so Cancel leaves
                        // the list untouched.
                        getPresenter().removeRestriction(restrictionToRemove);
                        return true;
                    })
                    .setNegativeButton(R.string.literal_cancel, null);
            dialogBuilder.createAndShow();
        }
    }

    @OnClick(R.id.website_add_button)
    protected void onAddButtonClick() {
        getPresenter().onAddButtonClick();
    }
}
