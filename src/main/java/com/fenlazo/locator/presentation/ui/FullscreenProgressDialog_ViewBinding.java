/*
 * Fills a FullscreenProgressDialog's title view, spinner and tint from an inflated view. The two
 * views come from required id lookups, and the tint is resolved as a color state list through the
 * source view's context. unbind clears the two view fields and refuses a second call with
 * IllegalStateException.
 */
package com.fenlazo.locator.presentation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class FullscreenProgressDialog_ViewBinding implements Unbinder {
  private FullscreenProgressDialog target;

  @UiThread
  public FullscreenProgressDialog_ViewBinding(FullscreenProgressDialog target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks either id or holds another view type there.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressBar'", ProgressBar.class);
    target.tint = ContextCompat.getColorStateList(source.getContext(), R.color.progress);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullscreenProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.progressBar = null;
  }
}
