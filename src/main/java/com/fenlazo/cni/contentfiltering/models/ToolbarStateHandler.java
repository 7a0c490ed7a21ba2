package com.fenlazo.cni.contentfiltering.models;

public interface ToolbarStateHandler {
    /**
     * Chooses the back icon: an arrow or a close mark.
     */
    public enum BackImageType {
        BACK_ARROW, BACK_CLOSE
    }

    void setBackNavigation(BackImageType backImageType);

    void setDefaultBackNavigation();

    void setTitleBarTitle(String title);

    /**
     * Overload that takes a string resource id instead of text.
     */
    void setTitleBarTitle(int stringId);

    boolean isTitleBarVisible();

    void showTitleBar(boolean show);

    /**
     * Used to set the childName in the titlebar.
     */
    void setChildName(String string);

    /**
     * Shows/Hides the childName view in the titlebar
     */
    void showTitleBarChildName(boolean showTitleBar);

    void showTitleBarTitle(boolean showTitleBarTitle);


}
