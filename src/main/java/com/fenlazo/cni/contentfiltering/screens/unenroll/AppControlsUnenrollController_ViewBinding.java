/*
 * Connects the unenroll layout to the controller. The constructor looks up the title and body text
 * views, wires the remove and more-info buttons to the controller's click methods and loads the
 * body string. unbind undoes the view and listener links.
 */
package com.fenlazo.cni.contentfiltering.screens.unenroll;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsUnenrollController_ViewBinding implements Unbinder {
  private AppControlsUnenrollController target;

  private View removeButton;

  private View moreInfoButton;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type, so the layout must contain all four ids.
   */
  public AppControlsUnenrollController_ViewBinding(final AppControlsUnenrollController target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.unenroll_title, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.unenroll_body, "field 'bodyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unenroll_button, "method 'onRemoveButtonClick'");
    removeButton = view;
    // The listener is debounced, so a tap arriving while a previous tap is still being handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unenroll_more_info, "method 'onMoreInfoButtonClick'");
    moreInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoButtonClick();
      }
    });
    target.bodyText = source.getContext().getResources().getString(R.string.cf_unenroll_body);
  }

  @Override
  public void unbind() {
    AppControlsUnenrollController target = this.target;
    // Calling unbind a second time throws, because clearing target first marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bodyTextView = null;

    // The button views are kept in fields only so their listeners can be detached here.
    removeButton.setOnClickListener(null);
    removeButton = null;
    moreInfoButton.setOnClickListener(null);
    moreInfoButton = null;
  }
}
