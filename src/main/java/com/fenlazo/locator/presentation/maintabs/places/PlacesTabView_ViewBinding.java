/*
 * Wires the places tab's view fields and its add-button click to an inflated layout. The
 * constructor looks up each required view by id and stores it on the target, and unbind clears
 * those fields and the listener, so unbind can run only once.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class PlacesTabView_ViewBinding implements Unbinder {
  private PlacesTabView target;

  private View addPlaceClickView;

  public PlacesTabView_ViewBinding(final PlacesTabView target, View source) {
    this.target = target;

    target.placesList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'placesList'", RecyclerView.class);
    target.promptLayout = Utils.findRequiredView(source, R.id.add_place_prompt_layout, "field 'promptLayout'");
    target.promptLayoutTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'promptLayoutTitle'", TextView.class);
    target.promptLayoutSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'promptLayoutSubtitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.add_place_button, "field 'addPlaceButton' and method 'onAddPlaceClicked'");
    target.addPlaceButton = view;
    addPlaceClickView = view;
    // The debouncing listener drops a tap that arrives right after an accepted one, so a quick
    // double tap calls onAddPlaceClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPlaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlacesTabView target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placesList = null;
    target.promptLayout = null;
    target.promptLayoutTitle = null;
    target.promptLayoutSubtitle = null;
    target.addPlaceButton = null;

    addPlaceClickView.setOnClickListener(null);
    addPlaceClickView = null;
  }
}
