/*
 * Binds the header holder's title text view from its item layout and clears it again on unbind;
 * unbinding twice throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

/**
 * Auto-generated code.
 */
public class ContactViewHolder$Header_ViewBinding implements Unbinder {
  private ContactViewHolder.Header target;

  public ContactViewHolder$Header_ViewBinding(ContactViewHolder.Header target, View source) {
    this.target = target;

    // Fails at once if the layout lacks the title id or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.contact_header_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactViewHolder.Header target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
