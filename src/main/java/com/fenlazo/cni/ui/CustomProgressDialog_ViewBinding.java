/*
 * Binds the progress dialog's required message TextView, taken from the window's decor view or
 * from a given root, and nulls it on unbind. A missing or mistyped dialog_message view throws
 * during binding.
 */
package com.fenlazo.cni.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class CustomProgressDialog_ViewBinding implements Unbinder {
  private CustomProgressDialog target;

  public CustomProgressDialog_ViewBinding(CustomProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomProgressDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
