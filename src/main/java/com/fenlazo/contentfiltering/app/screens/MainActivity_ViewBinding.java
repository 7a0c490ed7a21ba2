/*
 * Binds MainActivity's toolbar, title and container views by id and routes clicks on the toolbar
 * and the title to goToDebug through debouncing listeners. unbind clears the fields and listeners
 * and may run only once.
 */
package com.fenlazo.contentfiltering.app.screens;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View toolbarView;

  private View toolbarTitleView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is absent from the layout. The
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'goToDebug'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDebug();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'goToDebug'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDebug();
      }
    });
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.controller_container, "field 'viewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.viewContainer = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
  }
}
