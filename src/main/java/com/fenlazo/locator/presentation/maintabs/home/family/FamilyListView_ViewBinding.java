/*
 * Connects FamilyListView's fields to the views found by id in the inflated layout, and sends
 * invite-button clicks to onInviteMembersClicked through a debouncing click listener. unbind
 * clears those fields and removes the listener. It may run only once per binding.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class FamilyListView_ViewBinding implements Unbinder {
  private FamilyListView target;

  /**
   * Kept separately so unbind can remove the click listener after the target's field is cleared.
   */
  private View inviteMembersButton;

  public FamilyListView_ViewBinding(final FamilyListView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invite_members, "field 'inviteMembersView' and method 'onInviteMembersClicked'");
    target.inviteMembersView = view;
    inviteMembersButton = view;
    // The debouncing listener forwards a click to the view controller's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteMembersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    final FamilyListView target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.inviteMembersView = null;

    inviteMembersButton.setOnClickListener(null);
    inviteMembersButton = null;
  }
}
