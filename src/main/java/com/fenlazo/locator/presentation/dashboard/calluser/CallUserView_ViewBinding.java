/*
 * Attaches the inflated call button to CallUserView and clears it again on unbind.
 * findRequiredViewAsType fails at bind time if btn_call_user is missing or is not a Button.
 */
package com.fenlazo.locator.presentation.dashboard.calluser;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class CallUserView_ViewBinding implements Unbinder {
  private CallUserView target;

  public CallUserView_ViewBinding(CallUserView target, View source) {
    this.target = target;

    target.callUserButton = Utils.findRequiredViewAsType(source, R.id.btn_call_user, "field 'callUserButton'", Button.class);
  }

  @Override
  public void unbind() {
    CallUserView target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callUserButton = null;
  }
}
