/*
 * Connects the tamper layout to its controller. The constructor assigns the header and body text
 * views and installs debounced click listeners on the pair-phone and more-info buttons. unbind
 * undoes each step and clears the stored references.
 */
package com.fenlazo.cni.contentfiltering.screens.tamper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsTamperController_ViewBinding implements Unbinder {
  private AppControlsTamperController target;

  /**
   * Holds more_info_button, and the field below holds pair_phone_button, so unbind can clear the
   * same listeners it set.
   */
  private View view2131296714;

  private View view2131296763;

  public AppControlsTamperController_ViewBinding(
      final AppControlsTamperController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not a TextView.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.tamper_header_text, "field 'headerText'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.tamper_body_text, "field 'bodyText'", TextView.class);
    // The same local variable is reused for each button, and each one is saved into its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.pair_phone_button, "method 'onPairButtonClicked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPairButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info_button, "method 'onMoreInfoClicked'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the controller's fields can still be cleared after this.target is
    // nulled; a second call throws.
    AppControlsTamperController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets showTamperState be called only while the view is bound.
    target.headerText = null;
    target.bodyText = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // back into the controller.
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
