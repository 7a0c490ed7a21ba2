/*
 * Sets a SplashController's loadingContainer from its view and clears it again on unbind.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.splash;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class SplashController_ViewBinding implements Unbinder {
  private SplashController target;

  public SplashController_ViewBinding(SplashController target, View source) {
    this.target = target;

    // Fails if the layout lacks loading_state_container or if that view is not a ViewGroup.
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_state_container, "field 'loadingContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SplashController target = this.target;
    // Only the first unbind succeeds; later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingContainer = null;
  }
}
