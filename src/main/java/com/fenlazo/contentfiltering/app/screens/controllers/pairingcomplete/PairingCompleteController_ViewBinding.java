/*
 * Butter Knife binding for the pairing-complete layout: the constructor finds the continue button
 * in the inflated view and routes its debounced clicks to the controller. unbind() removes the
 * listener and drops both references so the view can be released.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

/**
 * Wires the continue button's click to onContinueClicked(); no fields are bound.
 */
public final class PairingCompleteController_ViewBinding implements Unbinder {
  private PairingCompleteController target;

  private View continueButtonView;

  public PairingCompleteController_ViewBinding(final PairingCompleteController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the target method in its
    // message.
    view = Utils.findRequiredView(source, R.id.pairing_complete_button, "method 'onContinueClicked'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
