/*
 * Looks up the section title and the two control containers in the inflated layout, stores them on
 * AllControlsView, and clears them on unbind. findRequiredViewAsType fails during binding if any
 * id is missing or has another type, so the layout must hold all three views.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AllControlsView_ViewBinding implements Unbinder {
  private AllControlsView target;

  public AllControlsView_ViewBinding(AllControlsView target, View source) {
    this.target = target;

    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.dashboard_section_title, "field 'sectionTitle'", TextView.class);
    target.contentFilteringContainer = Utils.findRequiredViewAsType(source, R.id.content_filtering_control_container, "field 'contentFilteringContainer'", ViewGroup.class);
    target.locationAlertsContainer = Utils.findRequiredViewAsType(source, R.id.location_alerts_control_container, "field 'locationAlertsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AllControlsView target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.contentFilteringContainer = null;
    target.locationAlertsContainer = null;
  }
}
