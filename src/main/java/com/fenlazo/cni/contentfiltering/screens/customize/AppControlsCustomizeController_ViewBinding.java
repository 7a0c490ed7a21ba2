/*
 * Wires the controller's views for ButterKnife. The constructor finds the recycler view and save
 * button in the inflated layout, stores them in the controller's fields, and routes save clicks to
 * onSaveButtonClick; unbind reverses all of it.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsCustomizeController_ViewBinding implements Unbinder {
  private AppControlsCustomizeController target;

  private View saveButtonView;

  public AppControlsCustomizeController_ViewBinding(final AppControlsCustomizeController target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.customize_save_button, "field 'saveButton' and method 'onSaveButtonClick'");
    target.saveButton = Utils.castView(view, R.id.customize_save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppControlsCustomizeController target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
