/*
 * Wires a ClearableEditText to its inflated children. The constructor looks up the edit box and
 * both icons by id and stores them in the target's package-visible fields. It also attaches click
 * listeners that call onLeftIconClicked and onDeleteClicked. unbind reverses this by clearing the
 * fields and the click listeners, and it may run only once.
 */
package com.fenlazo.locator.presentation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ClearableEditText_ViewBinding implements Unbinder {
  private ClearableEditText target;

  private View leftIconView;

  private View deleteIconView;

  @UiThread
  public ClearableEditText_ViewBinding(ClearableEditText target) {
    // The view itself is the search root, because the layout is inflated as its own children.
    this(target, target);
  }

  @UiThread
  public ClearableEditText_ViewBinding(final ClearableEditText target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onLeftIconClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
    // re-enables it, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onDeleteClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearableEditText target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.leftIcon = null;
    target.deleteIcon = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
