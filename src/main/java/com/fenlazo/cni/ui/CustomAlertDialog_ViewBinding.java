/*
 * Looks up each view of a CustomAlertDialog layout by resource id, stores it in the dialog's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument constructor searches any given root view. Most
 * fields use Utils.findRequiredView or findRequiredViewAsType, which throw when the id is absent
 * or the view has the wrong type. listViewLayout and footerDivider use plain findViewById, so they
 * may be left null. unbind can be called only once per binding.
 */
package com.fenlazo.cni.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class CustomAlertDialog_ViewBinding implements Unbinder {
  private CustomAlertDialog target;

  public CustomAlertDialog_ViewBinding(CustomAlertDialog target) {
    // Needs the dialog's window to exist already, because its decor view is the root searched for
    // every id below.
    this(target, target.getWindow().getDecorView());
  }

  public CustomAlertDialog_ViewBinding(CustomAlertDialog target, View source) {
    this.target = target;

    // This view is optional: findViewById leaves the field null when the layout has no
    // dialog_list_block, while the required lookups below throw instead.
    target.listViewLayout = source.findViewById(R.id.dialog_list_block);
    target.recyclerViewLayout = Utils.findRequiredView(source, R.id.dialog_recycler_view_holder, "field 'recyclerViewLayout'");
    // The quoted field name goes into the exception message when the view is missing or cannot be
    // cast to RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler, "field 'recyclerView'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_dialog_view, "field 'parentView'", ViewGroup.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.dialog_title_block, "field 'titleLayout'", LinearLayout.class);
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout_view, "field 'customLayout'", FrameLayout.class);
    target.dialogBannerImage = Utils.findRequiredViewAsType(source, R.id.dialog_banner_image, "field 'dialogBannerImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'subtitle'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    target.textField = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text, "field 'textField'", EditText.class);
    target.microCopy = Utils.findRequiredViewAsType(source, R.id.dialog_micro_copy, "field 'microCopy'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    // Optional like listViewLayout, so code that uses footerDivider must handle null.
    target.footerDivider = source.findViewById(R.id.dialog_footer_divider);
    target.buttonContentBlock = Utils.findRequiredView(source, R.id.button_footer, "field 'buttonContentBlock'");
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'negativeButton'", Button.class);
  }

  @Override
  public void unbind() {
    CustomAlertDialog target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding no longer refers to the dialog while its fields
    // are being cleared.
    this.target = null;

    // Every bound field is nulled, so the dialog holds no views from the old layout after
    // unbinding.
    target.listViewLayout = null;
    target.recyclerViewLayout = null;
    target.recyclerView = null;
    target.parentView = null;
    target.titleLayout = null;
    target.customLayout = null;
    target.dialogBannerImage = null;
    target.title = null;
    target.subtitle = null;
    target.message = null;
    target.textField = null;
    target.microCopy = null;
    target.errorText = null;
    target.footerDivider = null;
    target.buttonContentBlock = null;
    target.positiveButton = null;
    target.negativeButton = null;
  }
}
