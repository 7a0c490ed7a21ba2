package com.fenlazo.cni.ui;

/**
 * Implemented by dialogs that expose their CustomDialogInfo to callers.
 */
public interface CustomDialogInterface {
  CustomDialogInfo getDialogInfo();

  public interface OnClickListener {
    /**
     * @param which
     * The button that was clicked or the position of the item clicked
     */
    public boolean onOptionSelected(int which);
  }

  public interface OnCancelListener {
  }
}
