/*
 * Fills a NeedHelpDialog's annotated fields from an inflated view and clears them again. The
 * constructor looks up the four TextViews by id in the source view, then reads the color and five
 * strings through the source view's context. ButterKnife.bind in NeedHelpDialog creates this
 * binding, and unbind may be called once afterwards.
 */
package com.fenlazo.cni.contentfiltering.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class NeedHelpDialog_ViewBinding implements Unbinder {
  private NeedHelpDialog target;

  public NeedHelpDialog_ViewBinding(NeedHelpDialog target, View source) {
    this.target = target;

    // Each lookup is by id within source, so these ids must exist in the inflated cf_help_dialog
    // layout.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.cf_help_dialog_title_text, "field 'titleTextView'", TextView.class);
    target.bodyOneTextView = Utils.findRequiredViewAsType(source, R.id.cf_help_dialog_body_1_text, "field 'bodyOneTextView'", TextView.class);
    target.bodyTwoTextView = Utils.findRequiredViewAsType(source, R.id.cf_help_dialog_body_2_text, "field 'bodyTwoTextView'", TextView.class);
    target.bodyThreeTextView = Utils.findRequiredViewAsType(source, R.id.cf_help_dialog_body_3_text, "field 'bodyThreeTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.successTip = res.getString(R.string.ok);
    target.titleText = res.getString(R.string.cf_help_dialog_title);
    target.bodyOneText = res.getString(R.string.cf_help_dialog_body_1);
    target.bodyTwoText = res.getString(R.string.cf_help_dialog_body_2);
    target.bodyThreeText = res.getString(R.string.cf_help_dialog_body_3);
  }

  @Override
  public void unbind() {
    NeedHelpDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the string and color values stay on the dialog.
    target.titleTextView = null;
    target.bodyOneTextView = null;
    target.bodyTwoTextView = null;
    target.bodyThreeTextView = null;
  }
}
