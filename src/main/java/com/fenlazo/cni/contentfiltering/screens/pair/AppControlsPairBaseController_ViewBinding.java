/*
 * Binds the pairing controller's header, content, spacer and both buttons from a source view,
 * loads two strings from resources, and wires both buttons to the controller's click methods. The
 * button views are kept so unbind can detach their listeners after nulling the fields. Calling
 * unbind a second time throws.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsPairBaseController_ViewBinding implements Unbinder {
  private AppControlsPairBaseController target;

  private View resetFiltersView;

  private View pairPhoneView;

  public AppControlsPairBaseController_ViewBinding(final AppControlsPairBaseController target,
      View source) {
    this.target = target;

    View view;
    target.pairHeader = Utils.findRequiredViewAsType(source, R.id.initial_pair_header, "field 'pairHeader'", TextView.class);
    // The reset button is a required lookup, so a layout without it fails here with an exception
    // naming the field.
    view = Utils.findRequiredView(source, R.id.reset_filters_button, "field 'resetFilters'");
    target.resetFilters = Utils.castView(view, R.id.reset_filters_button, "field 'resetFilters'", Button.class);
    resetFiltersView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap reaches the
    // controller once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilters();
      }
    });
    target.pairContent = Utils.findRequiredViewAsType(source, R.id.initial_pair_content, "field 'pairContent'", TextView.class);
    target.buttonSpacer = Utils.findRequiredView(source, R.id.button_spacer, "field 'buttonSpacer'");
    view = Utils.findRequiredView(source, R.id.pair_phone_button, "field 'pairPhone' and method 'pairPhone'");
    target.pairPhone = Utils.castView(view, R.id.pair_phone_button, "field 'pairPhone'", Button.class);
    pairPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairPhone();
      }
    });
    // Strings are read from the source view's context resources, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.pairPhoneHint = res.getString(R.string.initial_pair_phone);
    target.pairKidPhone = res.getString(R.string.cf_pair_kid_phone);
  }

  @Override
  public void unbind() {
    AppControlsPairBaseController target = this.target;
    // The target is nulled next, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairHeader = null;
    target.resetFilters = null;
    target.pairContent = null;
    target.buttonSpacer = null;
    target.pairPhone = null;

    // Removing the listeners stops the kept button views from calling into the controller after
    // unbind.
    resetFiltersView.setOnClickListener(null);
    resetFiltersView = null;
    pairPhoneView.setOnClickListener(null);
    pairPhoneView = null;
  }
}
