/*
 * Binds BlockedWebsiteController's message TextView from the inflated layout by id, and throws if
 * that id is missing. unbind nulls the field again.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class BlockedWebsiteController_ViewBinding implements Unbinder {
  private BlockedWebsiteController target;

  public BlockedWebsiteController_ViewBinding(BlockedWebsiteController target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockedWebsiteController target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
