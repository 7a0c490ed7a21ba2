/*
 * Conductor change handler that stacks screens as overlays. A push adds the new view over the
 * current one without removing it, and a pop removes only the outgoing view, so the view
 * underneath stays attached throughout. No animation runs, and changeListener is called on every
 * path once the container is updated.
 */
package com.fenlazo.locator.presentation.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.ControllerChangeHandler;

public class OverlayChangeHandler extends ControllerChangeHandler
{
    @Override
    public final void performChange(ViewGroup container,
                              View from,
                              View to,
                              boolean isPush,
                              ControllerChangeHandler.ControllerChangeCompletedHandler changeListener) {

        // Null views are skipped, so a push without a target view, or a pop without an outgoing
        // view, leaves the container unchanged.
        if (isPush && to != null) {
            container.addView(to);
        }
        if (!isPush && from != null) {
            container.removeView(from);
        }

        changeListener.jQ();
    }

}
