/*
 * Connects a PairPhoneController to its inflated layout: the constructor finds the pairing button,
 * stores it on the target, sends its clicks to pairPhone(), and copies two string resources onto
 * the target. unbind() undoes the view side by clearing the button field and the click listener.
 * It works once per binding, and a second call throws because the target reference is already
 * null.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public final class PairPhoneController_ViewBinding implements Unbinder {
  private PairPhoneController target;

  private View pairPhoneView;

  public PairPhoneController_ViewBinding(final PairPhoneController target, View source) {
    this.target = target;

    View view;
    // Fails fast if the layout has no R.id.pair_phone_button view; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.pair_phone_button, "field 'pairPhoneButton' and method 'pairPhone'");
    target.pairPhoneButton = Utils.castView(view, R.id.pair_phone_button, "field 'pairPhoneButton'", Button.class);
    // Kept in this binding so unbind() can still detach the listener after the target's button
    // field has been cleared.
    pairPhoneView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks fired in quick succession, so a
    // double tap does not run pairPhone() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pairPhone();
      }
    });
    Context context = source.getContext();
    // The strings are resolved through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Resources res = context.getResources();
    target.normalButtonText = res.getString(R.string.locatedLiveNormalButtonText);
    target.noTooltipButtonText = res.getString(R.string.locatedLiveNoTooltipButtonText);
  }

  @Override
  public final void unbind() {
    PairPhoneController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes any repeated unbind() call hit the
    // IllegalStateException above.
    this.target = null;

    // Only view references are cleared here; normalButtonText and noTooltipButtonText keep their
    // values on the target.
    target.pairPhoneButton = null;

    pairPhoneView.setOnClickListener(null);
    pairPhoneView = null;
  }
}
