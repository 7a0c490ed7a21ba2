/*
 * Fills the row view's title and image fields by looking up their ids in a source view, and clears
 * them again on unbind. The one-argument constructor uses the row view itself as the source.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ListWebsiteContentView_ViewBinding implements Unbinder {
  private ListWebsiteContentView target;

  public ListWebsiteContentView_ViewBinding(ListWebsiteContentView target) {
    this(target, target);
  }

  public ListWebsiteContentView_ViewBinding(ListWebsiteContentView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong view type. A layout that
    // drops or retypes these ids therefore breaks when this binding is constructed.
    target.title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListWebsiteContentView target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
  }
}
