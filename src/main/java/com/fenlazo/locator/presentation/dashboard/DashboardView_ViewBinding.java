/*
 * Connects DashboardView's five view fields to their views in the inflated layout and clears them
 * on unbind. Each lookup is required, so a missing id or wrong type fails at bind time rather than
 * later.
 */
package com.fenlazo.locator.presentation.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class DashboardView_ViewBinding implements Unbinder {
  private DashboardView target;

  public DashboardView_ViewBinding(DashboardView target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.basicInfoHolder = Utils.findRequiredViewAsType(source, R.id.dash_basic_info_holder, "field 'basicInfoHolder'", ViewGroup.class);
    target.locationHolder = Utils.findRequiredViewAsType(source, R.id.dash_location_holder, "field 'locationHolder'", ViewGroup.class);
    target.allControlsHolder = Utils.findRequiredViewAsType(source, R.id.dash_all_controls_holder, "field 'allControlsHolder'", ViewGroup.class);
    target.callButtonHolder = Utils.findRequiredViewAsType(source, R.id.dash_call_button_holder, "field 'callButtonHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DashboardView target = this.target;
    // A second unbind throws, because the first one nulls target. After that check, every bound
    // field on the view is set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.basicInfoHolder = null;
    target.locationHolder = null;
    target.allControlsHolder = null;
    target.callButtonHolder = null;
  }
}
