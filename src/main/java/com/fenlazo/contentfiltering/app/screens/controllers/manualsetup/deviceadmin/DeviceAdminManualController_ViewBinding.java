/*
 * Connects a DeviceAdminManualController to its inflated layout by setting the title field and
 * wiring the setup button's clicks to goToDeviceAdmin. unbind undoes both.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class DeviceAdminManualController_ViewBinding implements Unbinder {
  private DeviceAdminManualController target;

  private View deviceAdminButton;

  public DeviceAdminManualController_ViewBinding(final DeviceAdminManualController target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from the source view, so the layout must contain the
    // title and the button.
    target.title = Utils.findRequiredViewAsType(source, R.id.manual_device_admin_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_manual_device_admin_button, "method 'goToDeviceAdmin'");
    deviceAdminButton = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // makes only one goToDeviceAdmin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToDeviceAdmin();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAdminManualController target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    deviceAdminButton.setOnClickListener(null);
    deviceAdminButton = null;
  }
}
