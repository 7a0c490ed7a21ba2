/*
 * Fills the six view fields of a contact row holder from its layout and nulls them on unbind; the
 * target field doubles as the guard, so a second unbind throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.SmoothCheckBox;

/**
 * Auto-generated code.
 */
public class ContactViewHolder$Item_ViewBinding implements Unbinder {
  private ContactViewHolder.Item target;

  /**
   * Every lookup is required: a missing id or a view of another type fails binding immediately,
   * naming the field in the message.
   */
  public ContactViewHolder$Item_ViewBinding(ContactViewHolder.Item target, View source) {
    this.target = target;

    target.initials = Utils.findRequiredViewAsType(source, R.id.name_initial, "field 'initials'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_text_view, "field 'phoneNumber'", TextView.class);
    target.contactType = Utils.findRequiredViewAsType(source, R.id.contact_type_text_view, "field 'contactType'", TextView.class);
    // The checkbox view has to be a SmoothCheckBox for this lookup to succeed.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_contact, "field 'checkBox'", SmoothCheckBox.class);
  }

  @Override
  public void unbind() {
    ContactViewHolder.Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initials = null;
    target.profileImage = null;
    target.name = null;
    target.phoneNumber = null;
    target.contactType = null;
    target.checkBox = null;
  }
}
