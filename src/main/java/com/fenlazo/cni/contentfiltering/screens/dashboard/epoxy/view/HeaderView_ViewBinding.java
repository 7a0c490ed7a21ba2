/*
 * Looks up HeaderView's image, title and pause button by id and assigns its package-private
 * fields, then clears them on unbind.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target) {
    // The header is both the binding target and the root searched for ids.
    this(target, target);
  }

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
    target.pauseInternet = Utils.findRequiredViewAsType(source, R.id.pause_internet_button, "field 'pauseInternet'", Button.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.pauseInternet = null;
  }
}
