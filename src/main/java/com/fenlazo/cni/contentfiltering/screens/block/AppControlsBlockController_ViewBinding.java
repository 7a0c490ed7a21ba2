/*
 * Connects an AppControlsBlockController to its inflated layout using Butter Knife. The
 * constructor looks up each annotated view by id, stores it in the controller's fields and
 * attaches debounced click listeners that call the two click handlers. unbind reverses this and
 * must be called at most once per binding, since a second call throws.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsBlockController_ViewBinding implements Unbinder {
  private AppControlsBlockController target;

  private View blockButtonView;

  private View customizeButtonView;

  public AppControlsBlockController_ViewBinding(final AppControlsBlockController target,
      View source) {
    this.target = target;

    View view;
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    target.blockImage = Utils.findRequiredViewAsType(source, R.id.block_image, "field 'blockImage'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.block_subtitle, "field 'subtitle'", TextView.class);
    target.finePrint = Utils.findRequiredViewAsType(source, R.id.block_fine_print, "field 'finePrint'", TextView.class);
    // The button views are kept in their own fields so unbind can remove the listeners even after
    // the controller's fields are cleared.
    view = Utils.findRequiredView(source, R.id.block_button, "field 'blockButton' and method 'onBlockButtonClick'");
    target.blockButton = Utils.castView(view, R.id.block_button, "field 'blockButton'", Button.class);
    blockButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another handled click, so a
    // double tap does not block or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.customize_button, "field 'customizeButton' and method 'onCustomizeButtonClick'");
    target.customizeButton = Utils.castView(view, R.id.customize_button, "field 'customizeButton'", Button.class);
    customizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomizeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppControlsBlockController target = this.target;
    // Clearing target first makes a repeated unbind fail fast with this exception instead of
    // running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitle = null;
    target.blockImage = null;
    target.subtitle = null;
    target.finePrint = null;
    target.blockButton = null;
    target.customizeButton = null;

    blockButtonView.setOnClickListener(null);
    blockButtonView = null;
    customizeButtonView.setOnClickListener(null);
    customizeButtonView = null;
  }
}
