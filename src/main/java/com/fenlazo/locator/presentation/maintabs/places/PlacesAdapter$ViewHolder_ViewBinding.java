/*
 * Connects a PlacesAdapter.ViewHolder's four view fields to child views of its item view, and
 * later clears them. The constructor looks each field up by id, and unbind nulls them out; unbind
 * works only once per binding.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class PlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacesAdapter.ViewHolder target;

  public PlacesAdapter$ViewHolder_ViewBinding(PlacesAdapter.ViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of failing when the id is absent. This lets
    // the same holder type wrap footer rows too, since only place rows read these fields.
    target.name = Utils.findOptionalViewAsType(source, R.id.place_name, "field 'name'", TextView.class);
    target.address = Utils.findOptionalViewAsType(source, R.id.place_address, "field 'address'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.place_icon, "field 'icon'", ImageView.class);
    target.geofenceIndicator = Utils.findOptionalViewAsType(source, R.id.on_off_text_indicator, "field 'geofenceIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacesAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.icon = null;
    target.geofenceIndicator = null;
  }
}
