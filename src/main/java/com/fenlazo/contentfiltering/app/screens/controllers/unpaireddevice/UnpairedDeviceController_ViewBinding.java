/*
 * Looks up the header and body TextViews in an UnpairedDeviceController view, stores them on the
 * controller, and clears them on unbind.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class UnpairedDeviceController_ViewBinding implements Unbinder {
  private UnpairedDeviceController target;

  public UnpairedDeviceController_ViewBinding(UnpairedDeviceController target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UnpairedDeviceController target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.bodyTextView = null;
  }
}
