/*
 * Assigns and clears the holder's title field. The lookup is optional, so a layout without
 * settings_item_title leaves title null instead of throwing.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class SettingsItemHolder_ViewBinding implements Unbinder {
  private SettingsItemHolder target;

  public SettingsItemHolder_ViewBinding(SettingsItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.settings_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsItemHolder target = this.target;
    // Clearing target below makes a second unbind fail here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
