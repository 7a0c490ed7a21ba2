/*
 * Binds the got-it button of a SetupTipsController view to its goItClicked method and undoes that
 * binding in unbind.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.setuptips;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class SetupTipsController_ViewBinding implements Unbinder {
  private SetupTipsController target;

  private View gotItButton;

  public SetupTipsController_ViewBinding(final SetupTipsController target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no got_it_button; the text names the target method in that error.
    view = Utils.findRequiredView(source, R.id.got_it_button, "method 'goItClicked'");
    gotItButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goItClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    gotItButton.setOnClickListener(null);
    gotItButton = null;
  }
}
