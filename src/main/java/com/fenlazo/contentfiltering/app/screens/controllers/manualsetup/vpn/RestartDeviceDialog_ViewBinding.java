/*
 * Fills a RestartDeviceDialog's color field and three string fields from a context's resources. It
 * holds no views or listeners, so unbind has nothing to release.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.fenlazo.contentfiltering.app.R;

public class RestartDeviceDialog_ViewBinding implements Unbinder {
  @Deprecated
  public RestartDeviceDialog_ViewBinding(RestartDeviceDialog target, View source) {
    // The view-based constructor only takes the view's context and delegates, so both constructors
    // load the same values.
    this(target, source.getContext());
  }

  public RestartDeviceDialog_ViewBinding(RestartDeviceDialog target, Context context) {
    Resources res = context.getResources();
    target.positiveTextColor = ContextCompat.getColor(context, com.fenlazo.locator.R.color.map_place_work_fill_color);
    target.dialogHeader = res.getString(R.string.setup_manual_vp_dialog_header);
    target.dialogBody = res.getString(R.string.setup_manual_vp_dialog_body);
    target.positiveText = res.getString(R.string.setup_manual_vp_dialog_button);
  }

  @Override
  public void unbind() {
  }
}
