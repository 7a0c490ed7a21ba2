/*
 * Screen controller that shows the family member list or, when the presenter reports none, a
 * prompt layout with an add button. Its presenter comes from a Dagger injector built on
 * ServicesComponent.get(), and that presenter drives the screen through showFamilyMembers,
 * showEmptyState and the two open methods. The RecyclerView adapter is created on the first
 * non-empty result with the presenter as click listener, and it is dropped on detach. The
 * controller also acts as the listener handed to EditFamilyMemberView, receiving that screen's
 * messages through showMessage.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit.EditFamilyMemberContract;
import com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit.EditFamilyMemberView;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;

import java.util.List;

/**
 * View implementation class for the ManageFamilyScreen .
 */
public class ManageFamilyView extends BaseViewController
        implements ManageFamilyContract.View, EditFamilyMemberContract.EditFamilyMemberListener {

    /**
     * Filled in by the view binding; this list and the prompt layout are always shown with
     * opposite visibility.
     */
    @BindView(R.id.recycler_view)
    RecyclerView childList;

    @BindView(R.id.add_child_prompt_layout)
    View promptLayout;

    private ManageFamilyAdapter adapter;

    @Override
    public d createPresenter() {
        // A new injector is built on every call, and the presenter is taken from it.
        return DaggerManageFamilyInjector.builder()
                .serviceComponent(ServicesComponent.get())
                .build()
                .getPresenter();
    }

    @Override
    public String getSubTitle() {
        return getResources().getString(R.string.settings_manage_family);
    }

    @Override
    public final void showFamilyMembers(List<FamilyMemberViewModel> members) {
        // Hides the empty-state prompt before showing rows, the reverse of showEmptyState.
        promptLayout.setVisibility(View.GONE);
        childList.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // The presenter is cast to the click-listener interface, so it must implement
            // ManageFamilyContract.OnFamilyMemberClickedListener or this line throws
            // ClassCastException.
            adapter = new ManageFamilyAdapter((ManageFamilyContract.OnFamilyMemberClickedListener) presenter);
            childList.setAdapter(adapter);
        }
        // Each result replaces the adapter's list, so a reload after an update event refreshes the
        // rows shown.
        adapter.setList(members);
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);
        // Clearing the adapter makes the next showFamilyMembers create a new one and set it on the
        // RecyclerView bound for the new view.
        adapter = null;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves the inflated layout unattached to the container.
        return inflater.inflate(R.layout.manage_family_list, container, false);
    }

    @Override
    public final void openAddFamily() {
        Intent i = new Intent(getActivity(), AddFamilyActivity.class);
        // The extra tells the add-family screen that it was opened from settings.
        i.putExtra("stallone.SOURCE", "settings");
        startActivity(i);
    }

    @Override
    public final void openEditFamilyMember(FamilyMemberViewModel model) {
        // Only the member's id and display name are passed on, together with this controller as
        // the listener for messages from the edit screen.
        pushController(new EditFamilyMemberView(this, model.getUser().getId(), model.getUser().getDisplayName()));
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showEmptyState() {
        promptLayout.setVisibility(View.VISIBLE);
        childList.setVisibility(View.GONE);
    }

    /**
     * Forwards to the presenter, which in turn calls openAddFamily on this view.
     */
    @OnClick(R.id.add_child_button)
    public void onAddChildClicked() {
        ((ManageFamilyContract.Presenter)getPresenter()).onAddFamilyMemberClicked();
    }
}
