/*
 * Binds a header view's title field to the TextView found under a source view, and on unbind nulls
 * that field and the target reference.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class MoreInfoHeaderView_ViewBinding implements Unbinder {
  private MoreInfoHeaderView target;

  public MoreInfoHeaderView_ViewBinding(MoreInfoHeaderView target) {
    this(target, target);
  }

  public MoreInfoHeaderView_ViewBinding(MoreInfoHeaderView target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.more_info_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreInfoHeaderView target = this.target;
    // Because the target is nulled below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
