/*
 * Wires RepairController's layout. The constructor requires R.id.repair_button in the source view,
 * keeps the button, and sends its debounced clicks to repairApp() on the target. unbind() detaches
 * the listener, drops both references, and throws if called again.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public final class RepairController_ViewBinding implements Unbinder {
  private RepairController target;

  private View repairButtonView;

  public RepairController_ViewBinding(final RepairController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.repair_button, "method 'repairApp'");
    // Held so unbind() can remove the listener without looking the view up again.
    repairButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repairApp();
      }
    });
  }

  @Override
  public final void unbind() {
    RepairController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind() throw rather than touch a cleared view
    // reference.
    this.target = null;

    repairButtonView.setOnClickListener(null);
    repairButtonView = null;
  }
}
