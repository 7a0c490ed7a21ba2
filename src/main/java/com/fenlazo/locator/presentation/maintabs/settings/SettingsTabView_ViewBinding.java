/*
 * Binds the tab's RecyclerView into settingsList and clears it on unbind. The lookup is required,
 * so a layout without recycler_view makes the constructor throw.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class SettingsTabView_ViewBinding implements Unbinder {
  private SettingsTabView target;

  public SettingsTabView_ViewBinding(SettingsTabView target, View source) {
    this.target = target;

    target.settingsList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'settingsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingsTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any later unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.settingsList = null;
  }
}
