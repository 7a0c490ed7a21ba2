package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * This {@link CoordinatorLayout.Behavior} allows for {@link ViewPortChangeListener} to be notified when scrollable view's view-port changes.
 */
public class MovingViewPortBehavior extends CoordinatorLayout.Behavior {

    /**
     * A set, so a listener added twice is notified once; listeners are never removed.
     */
    private final Set<ViewPortChangeListener> viewPortChangeListeners = new HashSet<>();

    public MovingViewPortBehavior() {
    }

    public MovingViewPortBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Get the behavior of the specified child view.
     */
    public static MovingViewPortBehavior getBehavior(@NonNull View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Throws IllegalArgumentException instead of returning null when the view is not in a
        // CoordinatorLayout or has another behavior.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof MovingViewPortBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MovingViewPortBehavior");
        }
        return (MovingViewPortBehavior) behavior;
    }

    public final void addViewPortChangeListener(ViewPortChangeListener listener) {
        viewPortChangeListeners.add(listener);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View view) {
        return view instanceof NestedScrollView;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // Calculate view-port for scrollable view

        // The top of the view-port is the negative offset of the child from the top
        // The height runs from the dependency's top to the child's bottom

        final float bottom = child.getY() + child.getHeight() - dependency.getY();
        // Example: child y = -120, child height 1000, dependency y = 300 gives top = 120 and
        // height = -120 + 1000 - 300 = 580.
        final int top = (int) -(child.getY());
        // The int casts truncate fractional pixels toward zero.
        final int height = (int) bottom;

        // Notify all registered listeners of the new view-port
        for (final ViewPortChangeListener listener : viewPortChangeListeners) {
            listener.onViewPortChanged(top, height);
        }

        // The child is only read here, never moved or resized.
        return false;
    }

    /**
     * Listener for changes in a scrollable view's view-port
     */
    public interface ViewPortChangeListener {

        /**
         * @param top The top of the view-port relative to the scrollable view
         * @param height The height of the view-port
         */
        void onViewPortChanged(int top, int height);

    }
}
