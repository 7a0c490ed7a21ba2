/*
 * Binds the card's image, caret, title, description and badge onto BaseControlsView and routes
 * clicks on R.id.root to its onClick. unbind clears those fields and removes the click listener.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.cni.ui.PreviewBadgeView;
import com.fenlazo.locator.R;

public class BaseControlsView_ViewBinding implements Unbinder {
  private BaseControlsView target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View rootView;

  public BaseControlsView_ViewBinding(final BaseControlsView target, View source) {
    this.target = target;

    target.controlsImage = Utils.findRequiredViewAsType(source, R.id.controls_image, "field 'controlsImage'", ImageView.class);
    // The caret is looked up without a type check, since its field is a plain View.
    target.caret = Utils.findRequiredView(source, R.id.btn_controls, "field 'caret'");
    target.controlsTitle = Utils.findRequiredViewAsType(source, R.id.controls_title, "field 'controlsTitle'", TextView.class);
    target.controlsDescription = Utils.findRequiredViewAsType(source, R.id.controls_description, "field 'controlsDescription'", TextView.class);
    target.comingSoonBadge = Utils.findRequiredViewAsType(source, R.id.coming_soon_badge, "field 'comingSoonBadge'", PreviewBadgeView.class);
    View view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap selects the control only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseControlsView target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlsImage = null;
    target.caret = null;
    target.controlsTitle = null;
    target.controlsDescription = null;
    target.comingSoonBadge = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
