/*
 * Connects the permission dialog layout to AddFamilyPermissionView. The constructor looks up the
 * dialog window, Allow and Deny views and installs debouncing click listeners that call
 * onDialogDismissed, onAllowClicked and onDenyClicked. It keeps the three views so that unbind()
 * can remove those listeners and drop every reference.
 */
package com.fenlazo.locator.presentation.addfamily;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AddFamilyPermissionView_ViewBinding implements Unbinder {
  private AddFamilyPermissionView target;

  private View dialogWindowView;

  private View allowButtonView;

  private View denyButtonView;

  public AddFamilyPermissionView_ViewBinding(final AddFamilyPermissionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.dialog_window, "method 'onDialogDismissed'");
    dialogWindowView = view;
    // Debouncing keeps rapid repeat taps from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogDismissed();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_allow, "method 'onAllowClicked'");
    allowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_deny, "method 'onDenyClicked'");
    denyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDenyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops clicks on views that are still alive from reaching a detached
    // controller.
    dialogWindowView.setOnClickListener(null);
    dialogWindowView = null;
    allowButtonView.setOnClickListener(null);
    allowButtonView = null;
    denyButtonView.setOnClickListener(null);
    denyButtonView = null;
  }
}
