/*
 * Connects the add-protection button in the inflated layout to
 * UnprovisionedView.onAddProtectionClick and disconnects it on unbind.
 */
package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class UnprovisionedView_ViewBinding implements Unbinder {
  private UnprovisionedView target;

  private View addProtectionButton;

  public UnprovisionedView_ViewBinding(final UnprovisionedView target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no btn_add_protection view.
    view =
        Utils.findRequiredView(source, R.id.btn_add_protection, "method 'onAddProtectionClick'");
    addProtectionButton = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onAddProtectionClick();
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listener stops later clicks from reaching a controller whose bindings are gone.
    addProtectionButton.setOnClickListener(null);
    addProtectionButton = null;
  }
}
