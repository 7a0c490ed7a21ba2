/*
 * Names an on-screen window by an Android ComponentName built from a package and class name, plus
 * an optional label. The shorter constructors chain down to the three-argument one, passing a null
 * label and, for the package-only form, an empty class name. The static helpers report whether an
 * accessibility event, raw or wrapped in Event, is a window-state change.
 */
package com.fenlazo.contentfiltering.model;

import android.content.ComponentName;
import android.view.accessibility.AccessibilityEvent;

public class WindowComponent {

    private ComponentName componentName;
    private String label;

    public WindowComponent(String packageName, String className, String label) {
        this.componentName = new ComponentName(packageName, className);
        this.label = label;
    }

    public WindowComponent(String packageName, String className) {
        this(packageName, className, null);
    }

    public WindowComponent(String packageName) {
        // A package-only instance carries class name "", so WindowComponent("pkg") equals
        // WindowComponent("pkg", "") but not one built with a real class name.
        this(packageName, "");
    }

    public String getPackageName() {
        return componentName != null ? componentName.getPackageName() : null;
    }

    public String getClassName() {
        return componentName != null ? componentName.getClassName() : null;
    }

    public String getShortClassName() {
        return componentName != null ? componentName.getShortClassName() : null;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WindowComponent that = (WindowComponent) o;

        // Equality needs both the component and the label to match, so the same activity under two
        // different labels gives two unequal instances.
        if (componentName != null ? !componentName.equals(that.componentName) : that.componentName != null)
            return false;
        return !(label != null ? !label.equals(that.label) : that.label != null);
    }

    @Override
    public int hashCode() {
        int result = componentName != null ? componentName.hashCode() : 0;
        // Uses the usual 31 multiplier over the same two fields equals compares, with a null field
        // counting as 0.
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    /**
     * Gives e.g. "pkg/pkg.Main: Title", with "null" standing in for a missing label and an empty
     * class part when only a package was given.
     */
    @Override
    public String toString() {
        return String.format("%s/%s: %s",
                getPackageName(),
                getClassName(),
                getLabel());
    }

    public static boolean isWindowStateChanged(AccessibilityEvent event) {
        // Only TYPE_WINDOW_STATE_CHANGED returns true; every other event type, including content
        // changes, falls to false.
        switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                return true;
            default:
                return false;
        }
    }

    public static boolean isWindowStateChangedEvent(Event event) {
        // Unwraps the AccessibilityEvent held by Event and applies the same single-type check.
        return isWindowStateChanged(event.getEvent());
    }
}
