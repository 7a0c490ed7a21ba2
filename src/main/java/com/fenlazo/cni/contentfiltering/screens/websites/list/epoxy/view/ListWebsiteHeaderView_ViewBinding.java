/*
 * Fills the header view's title, subtitle and image fields from their ids in a source view, and
 * nulls them on unbind. The one-argument constructor uses the header itself as the source.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ListWebsiteHeaderView_ViewBinding implements Unbinder {
  private ListWebsiteHeaderView target;

  public ListWebsiteHeaderView_ViewBinding(ListWebsiteHeaderView target) {
    this(target, target);
  }

  public ListWebsiteHeaderView_ViewBinding(ListWebsiteHeaderView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'subtitle'", TextView.class);
    // The image is looked up the same way as the text views: a missing or wrongly typed view makes
    // construction fail instead of leaving the field null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_website_list_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListWebsiteHeaderView target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.imageView = null;
  }
}
