// Stand-in for Conductor's SimpleSwapChangeHandler under its obfuscated name a.d: swaps the views at once.
package com.bluelinelabs.conductor.a;

import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.e;

public class d extends e {

    private final boolean removesFromViewOnPush;

    public d() {
        this(true);
    }

    public d(boolean removesFromViewOnPush) {
        this.removesFromViewOnPush = removesFromViewOnPush;
    }

    @Override
    public boolean removesFromViewOnPush() {
        return removesFromViewOnPush;
    }

    @Override
    public void performChange(ViewGroup container, View from, View to, boolean isPush,
                              ControllerChangeCompletedHandler changeListener) {
        if (from != null && (!isPush || removesFromViewOnPush)) {
            container.removeView(from);
        }
        if (to != null && to.getParent() == null) {
            container.addView(to);
        }
        // Conductor waits until the container is attached to a window before it reports
        // completion; this stub reports at once.
        changeListener.jQ();
    }
}
