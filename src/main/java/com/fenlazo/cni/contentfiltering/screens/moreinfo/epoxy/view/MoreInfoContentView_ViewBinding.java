/*
 * Fills a content view's header and body fields from views found under a source view, and nulls
 * them again on unbind. The one-argument constructor uses the target itself as the source.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class MoreInfoContentView_ViewBinding implements Unbinder {
  private MoreInfoContentView target;

  public MoreInfoContentView_ViewBinding(MoreInfoContentView target) {
    this(target, target);
  }

  public MoreInfoContentView_ViewBinding(MoreInfoContentView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.more_info_content_header, "field 'header'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.more_info_content_body, "field 'body'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreInfoContentView target = this.target;
    // Unbind nulls the target below, so a second unbind on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.body = null;
  }
}
