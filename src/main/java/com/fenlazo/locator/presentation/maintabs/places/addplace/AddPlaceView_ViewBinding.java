/*
 * Binds AddPlaceView's views for Butter Knife: the constructor looks up each required view by id,
 * assigns it to the controller's package-visible fields and attaches debounced click listeners
 * that call its three click methods. The three numbered fields keep the clicked views so unbind
 * can detach those listeners. unbind clears everything and may run only once per binding.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewController_ViewBinding;
import com.fenlazo.locator.presentation.ui.ClearableEditText;
import com.fenlazo.locator.presentation.ui.map.AddPlaceIndicator;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;

public class AddPlaceView_ViewBinding extends BaseMapViewController_ViewBinding {
  private AddPlaceView target;

  /**
   * Holds button_center for unbind; the two fields below do the same for button_save and
   * button_cancel.
   */
  private View view2131296384;

  private View view2131296392;

  private View view2131296383;

  /**
   * Each findRequired call fails with an error naming the field when the id is missing or the view
   * has the wrong type, so a layout change shows up at bind time.
   */
  public AddPlaceView_ViewBinding(AddPlaceView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editTextPlaceName = Utils.findRequiredViewAsType(source, R.id.edit_text_place_name, "field 'editTextPlaceName'", ClearableEditText.class);
    target.editTextPlaceAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_place_address, "field 'editTextPlaceAddress'", ClearableEditText.class);
    target.touchAwareMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'touchAwareMapView'", TouchAwareMapView.class);
    view = Utils.findRequiredView(source, R.id.button_center, "field 'buttonCenter' and method 'onCenterButtonClicked'");
    target.buttonCenter = view;
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSaveClicked'");
    target.buttonSave = view;
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    // Looked up as a plain View for the listener, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onDeleteClicked'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
    target.addPlaceIndicator = Utils.findRequiredViewAsType(source, R.id.map_add_place_view, "field 'addPlaceIndicator'", AddPlaceIndicator.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddPlaceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPlaceName = null;
    target.editTextPlaceAddress = null;
    target.touchAwareMapView = null;
    target.buttonCenter = null;
    target.buttonSave = null;
    target.buttonCancel = null;
    target.addPlaceIndicator = null;
    target.listView = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    super.unbind();
  }
}
