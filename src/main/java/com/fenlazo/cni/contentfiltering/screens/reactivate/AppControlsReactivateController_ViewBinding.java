/*
 * Wires the two clickable views of the inflated layout to the controller's handlers and removes
 * those listeners again on unbind.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsReactivateController_ViewBinding implements Unbinder {
  private AppControlsReactivateController target;

  private View reactivateButtonView;

  private View moreInfoView;

  public AppControlsReactivateController_ViewBinding(final AppControlsReactivateController target, View source) {    this.target = target;

    View view;
    // findRequiredView throws an exception naming this method when the id is missing from source,
    // so a layout without the button cannot be bound.
    view = Utils.findRequiredView(source, R.id.reactivate_button, "method 'reactivateContentFiltering'");
    reactivateButtonView = view;
    // The debouncing listener drops a click that comes right after an accepted one, so a double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reactivateContentFiltering();
      }
    });
    view = Utils.findRequiredView(source, R.id.reactivate_more_info, "method 'moreInfoClicked'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {    AppControlsReactivateController target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops clicks from reaching the controller after unbind, and dropping
    // the references lets the views be collected.
    reactivateButtonView.setOnClickListener(null);
    reactivateButtonView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
