/*
 * Butter Knife binding that fills ChildWithLinkView.loadingView, failing if the layout lacks that
 * id, and nulls the field again on unbind.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ChildWithLinkView_ViewBinding implements Unbinder {
  private ChildWithLinkView target;

  public ChildWithLinkView_ViewBinding(ChildWithLinkView target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading_state_container, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    ChildWithLinkView target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
  }
}
