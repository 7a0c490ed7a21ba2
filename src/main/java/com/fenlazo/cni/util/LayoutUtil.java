package com.fenlazo.cni.util;

import android.view.ViewTreeObserver;

/**
 * Layout helpers.
 */
public final class LayoutUtil {

    private LayoutUtil() {
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer,
                                                    ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
