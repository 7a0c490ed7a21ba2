/*
 * Butter Knife binding for the pair phone layout. The constructor finds the button, stores it as a
 * Button on the controller and sends its debounced clicks to pairPhone(). It then reads both label
 * strings from the source view's resources. unbind() clears the button field and its listener but
 * leaves the strings on the controller.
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

/**
 * Binds the pair-phone button and its two labels into a PairPhoneControllerJava; unbind()
 * releases the button and its click listener.
 */
public final class PairPhoneControllerJava_ViewBinding implements Unbinder {
  private PairPhoneControllerJava target;

  private View pairPhoneButtonView;

  public PairPhoneControllerJava_ViewBinding(final PairPhoneControllerJava target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pair_phone_button, "field 'pairPhoneButton' and method 'pairPhone'");
    // castView throws if the view with this id is not a Button.
    target.pairPhoneButton = Utils.castView(view, R.id.pair_phone_button, "field 'pairPhoneButton'", Button.class);
    pairPhoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pairPhone();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.normalButtonText = res.getString(R.string.locatedLiveNormalButtonText);
    target.noTooltipButtonText = res.getString(R.string.locatedLiveNoTooltipButtonText);
  }

  @Override
  public void unbind() {
    PairPhoneControllerJava target = this.target;
    // Copying the field first lets unbind() clear it while still reaching the controller; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairPhoneButton = null;

    pairPhoneButtonView.setOnClickListener(null);
    pairPhoneButtonView = null;
  }
}
