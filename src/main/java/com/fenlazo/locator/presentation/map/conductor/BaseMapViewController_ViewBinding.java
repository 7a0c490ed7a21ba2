/*
 * Binds the controller's mapView to the view with id map_view, failing if it is missing or of
 * another type, and unbind sets the field back to null. The controller reference is dropped on the
 * first unbind, so a second unbind throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.map.conductor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;

public class BaseMapViewController_ViewBinding implements Unbinder {
  private BaseMapViewController controller;

  @UiThread
  public BaseMapViewController_ViewBinding(BaseMapViewController controller, View source) {
    this.controller = controller;

    controller.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TouchAwareMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMapViewController controller = this.controller;
    if (controller == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.controller = null;

    controller.mapView = null;
  }
}
