/*
 * Connects LocationWidgetView's fields and click handlers to the views of an inflated layout and
 * later disconnects them. The constructor looks up each view by id, stores it in the matching
 * target field, and attaches debouncing click listeners to the map, turn-on-location and send-text
 * views. It keeps its own references to those three views so unbind can remove their listeners.
 * unbind clears every field and listener and may be called only once.
 */
package com.fenlazo.locator.presentation.dashboard.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewController_ViewBinding;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;

public class LocationWidgetView_ViewBinding extends BaseMapViewController_ViewBinding {
  private LocationWidgetView target;

  private View mapViewClickTarget;
  private View turnOnLocationClickTarget;
  private View sendTextClickTarget;

  public LocationWidgetView_ViewBinding(final LocationWidgetView target, View source) {
    // The base binding runs first, so fields inherited from the map controller are bound before
    // this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.locationOffPretext = Utils.findRequiredViewAsType(source, R.id.location_off_pretext, "field 'locationOffPretext'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.map_description, "field 'description'", TextView.class);
    View view;
    // The map view is fetched once as a plain View so the same object can be cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.map_view, "field 'mapView' and method 'onMapClick'");
    target.mapView = Utils.castView(view, R.id.map_view, "field 'mapView'", TouchAwareMapView.class);
    mapViewClickTarget = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap reaches onMapClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", ViewGroup.class);
    target.notSeenView = Utils.findRequiredViewAsType(source, R.id.not_seen_view, "field 'notSeenView'", ViewGroup.class);
    target.notSeenTitle = Utils.findRequiredViewAsType(source, R.id.not_seen_title, "field 'notSeenTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn_on_location, "field 'turnOnLocation' and method 'onTurnOnLocationClicked'");
    target.turnOnLocation = Utils.castView(view, R.id.btn_turn_on_location, "field 'turnOnLocation'", TextView.class);
    turnOnLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnOnLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_text, "field 'sendText' and method 'onSendTextClicked'");
    target.sendText = Utils.castView(view, R.id.btn_send_text, "field 'sendText'", TextView.class);
    sendTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationWidgetView target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationOffPretext = null;
    target.description = null;
    target.mapView = null;
    target.mapContainer = null;
    target.notSeenView = null;
    target.notSeenTitle = null;
    target.turnOnLocation = null;
    target.sendText = null;

    // Removing the listeners breaks the link from each view to the target held by the anonymous
    // listeners.
    mapViewClickTarget.setOnClickListener(null);
    mapViewClickTarget = null;
    turnOnLocationClickTarget.setOnClickListener(null);
    turnOnLocationClickTarget = null;
    sendTextClickTarget.setOnClickListener(null);
    sendTextClickTarget = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
