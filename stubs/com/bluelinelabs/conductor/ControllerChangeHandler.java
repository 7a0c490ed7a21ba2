// Stand-in for Conductor's ControllerChangeHandler, written from the app's calls (jN = copy, jQ = change completed).
package com.bluelinelabs.conductor;

import android.view.View;
import android.view.ViewGroup;

public abstract class ControllerChangeHandler {

    /** Swaps from for to inside container and calls changeListener.jQ() when done. */
    public abstract void performChange(ViewGroup container, View from, View to, boolean isPush,
                                       ControllerChangeCompletedHandler changeListener);

    /** Whether the outgoing view leaves the container when a controller is pushed over it. */
    public boolean removesFromViewOnPush() {
        return true;
    }

    /** A fresh handler of the same kind. */
    public ControllerChangeHandler jN() {
        try {
            java.lang.reflect.Constructor<? extends ControllerChangeHandler> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("A change handler needs a no-argument constructor to be copied: " + getClass().getName(), e);
        }
    }

    public interface ControllerChangeCompletedHandler {
        void jQ();
    }
}
