/*
 * Sets ConductorActivity's view fields from a source view and nulls them again on unbind. The
 * one-argument constructor uses the window's decor view as the source. The container, app bar and
 * toolbar lookups are required and fail when a view is missing or has the wrong type.
 */
package com.fenlazo.locator.presentation.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ConductorActivity_ViewBinding implements Unbinder {
  private ConductorActivity target;

  public ConductorActivity_ViewBinding(ConductorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConductorActivity_ViewBinding(ConductorActivity target, View source) {
    this.target = target;

    target.controllerContainer = Utils.findRequiredViewAsType(source, R.id.main_view_container, "field 'controllerContainer'", ViewGroup.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'toolbarContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // Optional lookup: previewBadge may stay null, so readers must null-check it before use.
    target.previewBadge = source.findViewById(R.id.preview_badge);
  }

  @Override
  public void unbind() {
    ConductorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind fails the check
    // above instead of silently repeating.
    this.target = null;

    target.controllerContainer = null;
    target.toolbarContainer = null;
    target.toolbar = null;
    target.previewBadge = null;
  }
}
