/*
 * Holds a dialog's fixed DIALOG_TYPE, which only this package can set, plus mutable public flag
 * states and category.
 */
package com.fenlazo.cni.ui;

import android.util.SparseBooleanArray;

public class CustomDialogInfo {

  public SparseBooleanArray flagStates;
  public String category;
  private final CustomAlertDialog.DIALOG_TYPE type;

  CustomDialogInfo(final CustomAlertDialog.DIALOG_TYPE mType) {
    type = mType;
  }

  public CustomAlertDialog.DIALOG_TYPE getType() {
    return type;
  }
}
