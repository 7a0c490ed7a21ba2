/*
 * Connects ChildDashboardView's annotated view fields and click handlers to the views of an
 * inflated layout, and undoes this in unbind. The constructor needs a layout that holds every id
 * listed. unbind may run only once, and afterwards the target's view fields are null again.
 */
package com.fenlazo.locator.presentation.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ChildDashboardView_ViewBinding implements Unbinder {
  private ChildDashboardView target;

  /**
   * Views that received a click listener are held here so unbind can remove those listeners.
   */
  private View view2131296500;

  private View view2131296501;

  private View view2131296502;

  @UiThread
  public ChildDashboardView_ViewBinding(final ChildDashboardView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error.
    target.loadingView = Utils.findRequiredView(source, R.id.child_dashboard_loading, "field 'loadingView'");
    target.contentView = Utils.findRequiredView(source, R.id.child_dashboard_content, "field 'contentView'");
    target.updateBanner = Utils.findRequiredView(source, R.id.child_dashboard_update_banner, "field 'updateBanner'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.child_dashboard_photo, "field 'photoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.child_dashboard_name, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.child_dashboard_call_parent, "field 'callParentButton' and method 'onCallParentClicked'");
    target.callParentButton = view;
    view2131296500 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onCallParentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallParentClicked();
      }
    });
    target.locationStateView = Utils.findRequiredViewAsType(source, R.id.child_dashboard_location_state, "field 'locationStateView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.child_dashboard_turn_on_location, "field 'turnOnLocationButton' and method 'onTurnOnLocationClicked'");
    target.turnOnLocationButton = view;
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnOnLocationClicked();
      }
    });
    target.unpairedView = Utils.findRequiredView(source, R.id.child_dashboard_unpaired, "field 'unpairedView'");
    // The dismiss button has no field on the target; it is looked up only to attach
    // onDismissBannerClicked, and its view is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.child_dashboard_banner_dismiss, "method 'onDismissBannerClicked'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissBannerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildDashboardView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the controller holds no views after unbind.
    target.loadingView = null;
    target.contentView = null;
    target.updateBanner = null;
    target.photoView = null;
    target.nameView = null;
    target.callParentButton = null;
    target.locationStateView = null;
    target.turnOnLocationButton = null;
    target.unpairedView = null;

    // Listeners are removed as well, because each one captures target and would otherwise keep the
    // controller reachable from the views.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
