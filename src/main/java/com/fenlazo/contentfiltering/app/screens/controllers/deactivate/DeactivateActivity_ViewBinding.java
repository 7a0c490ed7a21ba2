/*
 * Looks up the toolbar title and controller container views for a DeactivateActivity, writes them
 * into its fields, and clears them again on unbind.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class DeactivateActivity_ViewBinding implements Unbinder {
  private DeactivateActivity target;

  public DeactivateActivity_ViewBinding(DeactivateActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeactivateActivity_ViewBinding(DeactivateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.controller_container, "field 'viewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DeactivateActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.viewContainer = null;
  }
}
