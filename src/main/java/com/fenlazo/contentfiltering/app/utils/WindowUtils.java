package com.fenlazo.contentfiltering.app.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

public class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Checks if the Context can add a view to the top of the z-stack above the
     * currently focused UI.
     * <p>
     * This presently is implemented by trying to add a view to the
     * window manager.
     *
     * @param context the context to be tested
     * @return true if a window can be added over the top of a process, false
     * otherwise
     */
    public static boolean canDrawOverTop(Context context) {
        // Probes by adding a throwaway overlay view and removing it at once. Success means the
        // overlay window type is currently allowed.
        Objects.requireNonNull(context);

        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_PHONE,
                    PixelFormat.TRANSLUCENT);
            View overlay = new View(context);
            wm.addView(overlay, params);
            // Removed at once so the probe leaves no window behind.
            wm.removeViewImmediate(overlay);
            return true;

        } catch (WindowManager.BadTokenException | SecurityException | IllegalStateException e) {
            return false;
        }
    }
}
