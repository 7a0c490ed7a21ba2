/*
 * Assigns CategoryView's three protected view fields from its layout and clears them again on
 * unbind. Each binding instance can be unbound only once.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.cni.ui.FontedTextView;
import com.fenlazo.locator.R;

public class CategoryView_ViewBinding implements Unbinder {
  private CategoryView target;

  public CategoryView_ViewBinding(CategoryView target) {
    // The category view is both the target and the root searched for the ids.
    this(target, target);
  }

  public CategoryView_ViewBinding(CategoryView target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or the view has another type, rather than
    // leaving a null field.
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", FontedTextView.class);
    target.blockedStatus = Utils.findRequiredViewAsType(source, R.id.blocked_status, "field 'blockedStatus'", FontedTextView.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitle = null;
    target.blockedStatus = null;
    target.categoryImage = null;
  }
}
