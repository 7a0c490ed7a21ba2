/*
 * Connects DeactivateDialog to its inflated layout by looking up four required views, storing them
 * in the dialog's fields, and routing text changes and button clicks to the dialog's handler
 * methods. It keeps its own references to the views it listens to, so unbind() can detach every
 * listener and clear the dialog's fields. After that the dialog no longer reacts to input.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class DeactivateDialog_ViewBinding implements Unbinder {
  private DeactivateDialog target;

  private View viewDialogEditText;

  private TextWatcher viewDialogEditTextTextWatcher;

  private View viewDialogBtnNegative;

  private View viewDialogBtnPositive;

  public DeactivateDialog_ViewBinding(final DeactivateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the described field or method, if the layout lacks that id or
    // holds the wrong view type.
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.dialog_error_message, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_text, "field 'codeInput' and method 'validateInput'");
    target.codeInput = Utils.castView(view, R.id.dialog_edit_text, "field 'codeInput'", EditText.class);
    viewDialogEditText = view;
    // Only onTextChanged forwards, so validateInput runs on every edit with the full current text.
    viewDialogEditTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.validateInput(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewDialogEditTextTextWatcher);
    view = Utils.findRequiredView(source, R.id.dialog_btn_negative, "field 'negativeButton' and method 'handleNegativeClick'");
    target.negativeButton = Utils.castView(view, R.id.dialog_btn_negative, "field 'negativeButton'", Button.class);
    viewDialogBtnNegative = view;
    // Debouncing drops rapid repeat clicks, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleNegativeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_positive, "field 'positiveButton' and method 'handleInput'");
    target.positiveButton = Utils.castView(view, R.id.dialog_btn_positive, "field 'positiveButton'", Button.class);
    viewDialogBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleInput();
      }
    });
  }

  @Override
  public void unbind() {
    DeactivateDialog target = this.target;
    // A second unbind() is rejected instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are cleared first, then the watcher and click listeners are removed so
    // the views stop calling into the dialog.
    target.errorMessage = null;
    target.codeInput = null;
    target.negativeButton = null;
    target.positiveButton = null;

    ((TextView) viewDialogEditText).removeTextChangedListener(viewDialogEditTextTextWatcher);
    viewDialogEditTextTextWatcher = null;
    viewDialogEditText = null;
    viewDialogBtnNegative.setOnClickListener(null);
    viewDialogBtnNegative = null;
    viewDialogBtnPositive.setOnClickListener(null);
    viewDialogBtnPositive = null;
  }
}
