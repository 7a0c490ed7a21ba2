package com.fenlazo.cni.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Small helpers for showing, hiding and painting views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the views when visible is true, otherwise removes them from the layout (GONE).
     */
    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Removes the views from the layout (GONE).
     */
    public static void setVisibility(View... views) {
        setVisible(false, views);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
