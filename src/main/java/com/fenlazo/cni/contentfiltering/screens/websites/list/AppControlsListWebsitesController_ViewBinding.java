/*
 * Connects AppControlsListWebsitesController to its inflated layout with ButterKnife. The
 * constructor finds the recycler view and the add button by id, stores them in the controller's
 * fields, and routes button clicks to onAddButtonClick. unbind reverses all three steps.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsListWebsitesController_ViewBinding implements Unbinder {
  private AppControlsListWebsitesController target;

  private View addButtonView;

  public AppControlsListWebsitesController_ViewBinding(final AppControlsListWebsitesController target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookup throws IllegalStateException naming the field when the id is
    // missing from the layout, so a layout that drops either view fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.website_add_button, "field 'addButton' and method 'onAddButtonClick'");
    target.addButton = Utils.castView(view, R.id.website_add_button, "field 'addButton'", Button.class);
    addButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a rapid double tap triggers onAddButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppControlsListWebsitesController target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addButton = null;

    // Removing the listener drops the anonymous class that references the controller from the
    // button.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
