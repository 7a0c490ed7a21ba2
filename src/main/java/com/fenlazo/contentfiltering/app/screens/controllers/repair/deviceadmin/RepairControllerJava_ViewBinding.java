/*
 * Binds RepairControllerJava's repair button. The constructor finds R.id.repair_button in the
 * source view, failing if it is absent, and sends its debounced clicks to repairApp(). Only a
 * listener is attached; no field on the target is set. unbind() removes the listener and works
 * once per binding.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class RepairControllerJava_ViewBinding implements Unbinder {
  private RepairControllerJava target;

  private View repairButtonView;

  public RepairControllerJava_ViewBinding(final RepairControllerJava target, View source) {
    this.target = target;

    View view;
    // The description names repairApp so that the error raised for a missing view points at the
    // method that needs it.
    view = Utils.findRequiredView(source, R.id.repair_button, "method 'repairApp'");
    repairButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repairApp();
      }
    });
  }

  @Override
  public void unbind() {
    RepairControllerJava target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind() into the IllegalStateException above.
    this.target = null;

    repairButtonView.setOnClickListener(null);
    repairButtonView = null;
  }
}
