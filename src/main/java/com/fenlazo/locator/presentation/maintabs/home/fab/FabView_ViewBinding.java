/*
 * Binds FabView's fabMenu field and the call item's click handler from the inflated view, and
 * undoes both in unbind. Both lookups are required, so a layout without either id throws while
 * this binding is constructed.
 */
package com.fenlazo.locator.presentation.maintabs.home.fab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.fenlazo.locator.R;

public class FabView_ViewBinding implements Unbinder {
  private FabView target;

  private View callItemView;

  public FabView_ViewBinding(FabView target, View source) {
    this.target = target;

    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionMenu.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_menu_item_call, "method 'onFabItemClicked'");
    callItemView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap reaches
    // onFabItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FabView target = this.target;
    // unbind may run only once; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabMenu = null;

    callItemView.setOnClickListener(null);
    callItemView = null;
  }
}
