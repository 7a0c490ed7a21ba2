/*
 * Routes clicks on the confirm button of an inflated layout to
 * DeactivatedConfirmDialog.handlePositiveClick. unbind() removes that listener so the view no
 * longer reaches the dialog.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class DeactivatedConfirmDialog_ViewBinding implements Unbinder {
  private DeactivatedConfirmDialog target;

  private View viewDialogBtnPositive;

  public DeactivatedConfirmDialog_ViewBinding(final DeactivatedConfirmDialog target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id; no field is assigned, only the click handler.
    View view = Utils.findRequiredView(source, R.id.dialog_btn_positive, "method 'handlePositiveClick'");
    viewDialogBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlePositiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeactivatedConfirmDialog target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewDialogBtnPositive.setOnClickListener(null);
    viewDialogBtnPositive = null;
  }
}
