/*
 * Adds one thing to the base pairing bindings: a click listener on the back arrow, if the layout
 * has one, that calls navigateBack. Unbind removes that listener before the base unbind nulls the
 * shared fields.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenlazo.locator.R;

public class AppControlsPairController_ViewBinding extends AppControlsPairBaseController_ViewBinding {
  private AppControlsPairController target;

  private View backNavigationView;

  public AppControlsPairController_ViewBinding(final AppControlsPairController target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // A plain lookup rather than a required one, so a missing back arrow is skipped.
    view = source.findViewById(R.id.back_navigation);
    if (view != null) {
      backNavigationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.navigateBack();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Nulling this target first makes a second unbind throw here, before the base class is
    // reached.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (backNavigationView != null) {
      backNavigationView.setOnClickListener(null);
      backNavigationView = null;
    }

    super.unbind();
  }
}
