/*
 * Binds UserActivityWidgetView's eight view fields to views in the inflated layout by id, attaches
 * a click listener to the view-activity button, and reverses both on unbind. The button reference
 * is also kept here, so unbind can remove its listener after the target's fields are cleared.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class UserActivityWidgetView_ViewBinding implements Unbinder {
  private UserActivityWidgetView target;

  private View viewActivityButton;

  public UserActivityWidgetView_ViewBinding(final UserActivityWidgetView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing, and the AsType variants
    // also check the view's class.
    target.sectionTitle =
        Utils.findRequiredViewAsType(
            source, R.id.dashboard_section_title, "field 'sectionTitle'", TextView.class);
    target.activeUserActivity =
        Utils.findRequiredView(source, R.id.dashboard_user_activity_active, "field 'activeUserActivity'");
    target.phoneActivityList =
        Utils.findRequiredViewAsType(
            source, R.id.recent_usage_list, "field 'phoneActivityList'", RecyclerView.class);
    target.noUserActivityView =
        Utils.findRequiredView(source, R.id.dashboard_user_activity_null, "field 'noUserActivityView'");
    target.noActivityImg =
        Utils.findRequiredViewAsType(source, R.id.no_activity_img, "field 'noActivityImg'", ImageView.class);
    target.noActivityFoundText =
        Utils.findRequiredViewAsType(
            source, R.id.no_activity_found_message, "field 'noActivityFoundText'", TextView.class);
    // The same view goes to the target field and to the local copy. The listener is debounced, so
    // rapid repeat taps are dropped.
    view = Utils.findRequiredView(source, R.id.btn_view_activity, "field 'viewActivityButton' and method 'onViewActivityClick'");
    target.viewActivityButton = view;
    viewActivityButton = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewActivityClick();
          }
        });
    target.loadingAnimation =
        Utils.findRequiredView(source, R.id.loading_animation, "field 'loadingAnimation'");
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the fields be cleared after this.target is nulled, and the
    // nulled field makes a second unbind throw.
    UserActivityWidgetView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.sectionTitle = null;
    target.activeUserActivity = null;
    target.phoneActivityList = null;
    target.noUserActivityView = null;
    target.noActivityImg = null;
    target.noActivityFoundText = null;
    target.viewActivityButton = null;
    target.loadingAnimation = null;

    // Uses the local button copy, because target.viewActivityButton was nulled just above.
    viewActivityButton.setOnClickListener(null);
    viewActivityButton = null;
  }
}
