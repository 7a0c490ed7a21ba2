/*
 * Connects ManageFamilyView's fields and add button to its inflated layout, and undoes this on
 * unbind. The constructor looks up the RecyclerView, the prompt layout and the add button,
 * throwing if any is missing, and wires the button to onAddChildClicked. unbind clears those
 * references and the listener, and a second unbind throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ManageFamilyView_ViewBinding implements Unbinder {
  private ManageFamilyView target;

  private View addChildButtonView;

  public ManageFamilyView_ViewBinding(final ManageFamilyView target, View source) {
    this.target = target;

    View view;
    target.childList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'childList'", RecyclerView.class);
    target.promptLayout = Utils.findRequiredView(source, R.id.add_child_prompt_layout, "field 'promptLayout'");
    view = Utils.findRequiredView(source, R.id.add_child_button, "method 'onAddChildClicked'");
    addChildButtonView = view;
    // The debouncing listener drops clicks that arrive too close together, so quick double taps do
    // not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddChildClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManageFamilyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childList = null;
    target.promptLayout = null;

    // Removing the listener matters because the anonymous listener captures target and would
    // otherwise keep the controller reachable from the button.
    addChildButtonView.setOnClickListener(null);
    addChildButtonView = null;
  }
}
