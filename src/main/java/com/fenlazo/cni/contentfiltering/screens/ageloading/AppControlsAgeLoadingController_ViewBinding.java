/*
 * Attaches the controller's ageLabel field to the age_label view inside the given source view, and
 * clears it again on unbind.
 */
package com.fenlazo.cni.contentfiltering.screens.ageloading;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsAgeLoadingController_ViewBinding implements Unbinder {
  private AppControlsAgeLoadingController target;

  public AppControlsAgeLoadingController_ViewBinding(AppControlsAgeLoadingController target,
      View source) {
    this.target = target;

    // Throws if source has no age_label view or that view is not a TextView.
    target.ageLabel = Utils.findRequiredViewAsType(source, R.id.age_label, "field 'ageLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AppControlsAgeLoadingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of running twice.
    this.target = null;

    target.ageLabel = null;
  }
}
