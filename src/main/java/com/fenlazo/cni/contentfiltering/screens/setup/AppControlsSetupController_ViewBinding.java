/*
 * Connects the setup layout to its controller. The constructor looks up the required
 * get_started_btn in the source view and installs a debounced listener that calls pairPhone.
 * unbind removes that listener and drops both references.
 */
package com.fenlazo.cni.contentfiltering.screens.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsSetupController_ViewBinding implements Unbinder {
  private AppControlsSetupController target;

  /**
   * Kept so that unbind can clear the listener on the same button it was set on.
   */
  private View view2131296590;

  public AppControlsSetupController_ViewBinding(
      final AppControlsSetupController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.get_started_btn, "method 'pairPhone'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairPhone();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}
