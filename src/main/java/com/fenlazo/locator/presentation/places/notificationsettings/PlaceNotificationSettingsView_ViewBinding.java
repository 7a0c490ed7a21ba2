/*
 * Binds and releases the view fields of PlaceNotificationSettingsView for Butter Knife. After the
 * base class binds its own fields, the constructor looks up each required view by id in the
 * inflated layout and stores it on the target. unbind clears every field and the target, then lets
 * the base class unbind.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewController_ViewBinding;
import com.fenlazo.locator.presentation.ui.map.PlaceIndicator;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;

public class PlaceNotificationSettingsView_ViewBinding extends BaseMapViewController_ViewBinding {
  private PlaceNotificationSettingsView target;

  public PlaceNotificationSettingsView_ViewBinding(PlaceNotificationSettingsView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is absent, naming the field in
    // the message. The AsType form also casts to the given class.
    target.touchAwareMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'touchAwareMapView'", TouchAwareMapView.class);
    target.placeIndicator = Utils.findRequiredViewAsType(source, R.id.map_add_place_view, "field 'placeIndicator'", PlaceIndicator.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
    target.footerLayout = Utils.findRequiredView(source, R.id.footer, "field 'footerLayout'");
    target.placeNotificationTitle = Utils.findRequiredViewAsType(source, R.id.place_notifications_title, "field 'placeNotificationTitle'", TextView.class);
    target.progressWheel = Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'");
  }

  @Override
  public void unbind() {
    PlaceNotificationSettingsView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchAwareMapView = null;
    target.placeIndicator = null;
    target.listView = null;
    target.footerLayout = null;
    target.placeNotificationTitle = null;
    target.progressWheel = null;

    // Runs after this class's fields are cleared, so the base class releases its bindings last.
    super.unbind();
  }
}
