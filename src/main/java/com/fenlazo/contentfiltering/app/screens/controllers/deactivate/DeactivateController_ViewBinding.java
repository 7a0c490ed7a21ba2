/*
 * Binds the deactivate controller's Lottie animation view from the given source view, and nulls it
 * again on unbind.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlazo.contentfiltering.app.R;

public class DeactivateController_ViewBinding implements Unbinder {
  private DeactivateController target;

  public DeactivateController_ViewBinding(DeactivateController target, View source) {
    this.target = target;

    // This throws if the layout has no animation_view or it is not a LottieAnimationView.
    target.progressAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'progressAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    DeactivateController target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressAnimationView = null;
  }
}
