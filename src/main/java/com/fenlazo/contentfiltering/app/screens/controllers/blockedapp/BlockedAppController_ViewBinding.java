/*
 * Connects BlockedAppController to its inflated layout. The constructor finds the description
 * TextView and the let-us-know view by id, and routes clicks on the latter to onLetUsKnowClick
 * through a listener that suppresses rapid repeat clicks. unbind clears the field and the
 * listener, so the views no longer refer to the controller.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class BlockedAppController_ViewBinding implements Unbinder {
  private BlockedAppController target;

  private View letUsKnowView;

  public BlockedAppController_ViewBinding(final BlockedAppController target, View source) {
    this.target = target;

    target.blockedAppDesc = Utils.findRequiredViewAsType(source, R.id.blocked_app_desc, "field 'blockedAppDesc'", TextView.class);
    View view;
    // Required lookups throw when the layout lacks the id, rather than leaving a null behind.
    view = Utils.findRequiredView(source, R.id.let_us_know, "method 'onLetUsKnowClick'");
    letUsKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLetUsKnowClick();
      }
    });
  }

  @Override
  public void unbind() {
    BlockedAppController target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedAppDesc = null;

    letUsKnowView.setOnClickListener(null);
    letUsKnowView = null;
  }
}
