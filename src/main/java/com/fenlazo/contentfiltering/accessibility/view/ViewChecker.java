/*
 * Compares an accessibility node's class name with a given name, ignoring case.
 */
package com.fenlazo.contentfiltering.accessibility.view;

import android.view.accessibility.AccessibilityNodeInfo;

public class ViewChecker {
    private ViewChecker() {
    }

    public static boolean hasClassName(AccessibilityNodeInfo node, String targetClassName) {
        // String.valueOf turns a null class name into the text "null", so a node without a class
        // name does not throw here.
        String className = String.valueOf(node.getClassName());
        return className.equalsIgnoreCase(targetClassName);
    }

}
