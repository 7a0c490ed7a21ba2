/*
 * ButterKnife binding that fills the controller's recyclerView from the R.id.recycler_view view in
 * the given source when it is constructed, and clears it again in unbind.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsMoreInfoController_ViewBinding implements Unbinder {
  private AppControlsMoreInfoController target;

  public AppControlsMoreInfoController_ViewBinding(AppControlsMoreInfoController target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a RecyclerView, fails right here rather than later in
    // onAttach.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppControlsMoreInfoController target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
