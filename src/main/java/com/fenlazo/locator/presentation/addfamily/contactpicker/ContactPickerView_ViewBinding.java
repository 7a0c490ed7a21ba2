/*
 * Wires ContactPickerView to its inflated layout: it looks up each bound view by id, stores it in
 * the view's fields and attaches click listeners that call onInviteClicked and
 * onAllowPermissionClicked. unbind reverses all of this once, clearing the fields and listeners; a
 * second call throws.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

/**
 * Auto-generated code.
 */
public class ContactPickerView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ContactPickerView target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View inviteButtonView;

  private View allowPermissionView;

  /**
   * Each lookup fails at once with the quoted field or method description when the id is missing
   * from the layout or the view has the wrong type.
   */
  public ContactPickerView_ViewBinding(ContactPickerView target, View source) {
    this.target = target;

    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_invite, "field 'inviteButton' and method 'onInviteClicked'");
    target.inviteButton = Utils.castView(view, R.id.button_invite, "field 'inviteButton'", Button.class);
    inviteButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_contacts, "field 'searchView'", SearchView.class);
    target.listContainer = Utils.findRequiredView(source, R.id.contact_list_container, "field 'listContainer'");
    target.permissionRationalContainer = Utils.findRequiredView(source, R.id.missing_permission_container, "field 'permissionRationalContainer'");
    // The allow-permission button is not stored in the view; only its click is bound.
    view = Utils.findRequiredView(source, R.id.button_allow_permission, "method 'onAllowPermissionClicked'");
    allowPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllowPermissionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactList = null;
    target.inviteButton = null;
    target.searchView = null;
    target.listContainer = null;
    target.permissionRationalContainer = null;

    // Removing the listeners stops the views from keeping a reference to the view controller after
    // unbind.
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    allowPermissionView.setOnClickListener(null);
    allowPermissionView = null;
  }
}
