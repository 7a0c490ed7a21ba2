/*
 * Binds HistoryListView's three view fields from the inflated layout and clears them on unbind.
 * Construction fails if an id is missing or the list view is not a RecyclerView. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class HistoryListView_ViewBinding implements Unbinder {
  private HistoryListView target;

  public HistoryListView_ViewBinding(HistoryListView target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'historyList'", RecyclerView.class);
    target.noHistoryContainer = Utils.findRequiredView(source, R.id.no_history_container, "field 'noHistoryContainer'");
    target.progressWheel = Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'");
  }

  @Override
  public void unbind() {
    HistoryListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
    target.noHistoryContainer = null;
    target.progressWheel = null;
  }
}
