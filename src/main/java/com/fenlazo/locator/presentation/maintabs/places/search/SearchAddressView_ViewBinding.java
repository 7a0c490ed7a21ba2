/*
 * Binds a SearchAddressView's recycler field by looking up the required view by id. unbind clears
 * the field and works only once; a second call throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class SearchAddressView_ViewBinding implements Unbinder {
  private SearchAddressView target;

  public SearchAddressView_ViewBinding(SearchAddressView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
