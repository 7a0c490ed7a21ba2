/*
 * Holds the shared logic for finding parts of a browser window in an accessibility tree, with
 * subclasses supplying view ids and the history flag. findAddressBarNode tries the id and then
 * walks for an exact EditText, findWebViewNode walks for an exact WebView, and findBackButtonNode
 * uses the id alone. A returned node is never recycled here and belongs to the caller.
 */
package com.fenlazo.contentfiltering.webshield.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.LinkedList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class WebShieldAccessibilityNodeHelper {

    /**
     * Default for helpers without a delete dialog check: a delete dialog is never reported.
     */
    public boolean isNotDeleteDialog(AccessibilityNodeInfo node) {
        return true;
    }

    public AccessibilityNodeInfo findAddressBarNode(AccessibilityNodeInfo rootNode) {
        //This is best effort based approach where we find the EditText field with the help of well known address bar id
        //If we fail to get the node reference using that mechanism then we parse the tree.

        if (rootNode == null) {
            return null;
        }

        List<AccessibilityNodeInfo> addressBarNodeInfo = rootNode.findAccessibilityNodeInfosByViewId(getAddressBarId());

        // The first id match is returned whatever its class; further matches are not inspected.
        if (addressBarNodeInfo != null && !addressBarNodeInfo.isEmpty()) {
            return addressBarNodeInfo.get(0);
        }

        LinkedList<AccessibilityNodeInfo> toScan = new LinkedList<AccessibilityNodeInfo>();

        // The root is never compared. Its non-null children seed a stack: push and pop both use
        // the list head, so the walk is depth-first and visits the last child first.
        for (int i = 0; i < rootNode.getChildCount(); ++i) {
            AccessibilityNodeInfo child = rootNode.getChild(i);

            if (child != null) {
                toScan.push(child);
            }
        }

        try {
            while (!toScan.isEmpty()) {
                AccessibilityNodeInfo node = toScan.pop();
                if (node != null) {
                    // A node without a class name is recycled and its subtree skipped.
                    if (node.getClassName() == null) {
                        //The class name of the node is null. Hence skipping check for address bar
                        node.recycle();
                        continue;
                    }
                    // Match EditText class specifically without subclasses
                    if (node.getClassName().equals(EditText.class.getName())) {
                        // The node was not recycled, by design
                        return node;
                    }

                    for (int i = 0; i < node.getChildCount(); ++i) {
                        AccessibilityNodeInfo child = node.getChild(i);

                        if (child != null) {
                            toScan.push(child);
                        }
                    }

                    // A non-matching node is recycled once its children are queued.
                    node.recycle();
                }
            }
        } finally {
            // Runs on early return or exception and recycles the nodes never examined, so only the
            // match stays live.
            while (!toScan.isEmpty()) {
                toScan.pop().recycle();
            }
        }

        return null;
    }

    /**
     * Repeats the address bar fallback walk but is static and matches the exact WebView class
     * name. It returns null for a null root or when no such descendant exists.
     */
    public static AccessibilityNodeInfo findWebViewNode(AccessibilityNodeInfo rootNode) {
        if (rootNode == null) {
            return null;
        }

        LinkedList<AccessibilityNodeInfo> toScan = new LinkedList<AccessibilityNodeInfo>();

        for (int i = 0; i < rootNode.getChildCount(); ++i) {
            AccessibilityNodeInfo child = rootNode.getChild(i);

            if (child != null) {
                toScan.push(child);
            }
        }

        try {
            while (!toScan.isEmpty()) {
                AccessibilityNodeInfo node = toScan.pop();
                if (node != null) {
                    if (node.getClassName() == null) {
                        //The class name of the node is null. Hence skipping check for web view
                        node.recycle();
                        continue;
                    }

                    if (node.getClassName().equals(WebView.class.getName())) {
                        // The node was not recycled, by design
                        return node;
                    }

                    for (int i = 0; i < node.getChildCount(); ++i) {
                        AccessibilityNodeInfo child = node.getChild(i);

                        if (child != null) {
                            toScan.push(child);
                        }
                    }

                    node.recycle();
                }
            }
        } finally {
            while (!toScan.isEmpty()) {
                toScan.pop().recycle();
            }
        }

        return null;
    }


    public abstract String getAddressBarId();

    public abstract String getBackButtonId();

    public abstract boolean isHistoryAvailable();

    /**
     * No tree walk here. Null comes back for a null root or when the id lookup finds nothing.
     */
    public final AccessibilityNodeInfo findBackButtonNode(AccessibilityNodeInfo rootNode) {
        if (rootNode == null) {
            return null;
        }
        List<AccessibilityNodeInfo> backButtonNodeInfo = rootNode.findAccessibilityNodeInfosByViewId(getBackButtonId());

        if (backButtonNodeInfo != null && !backButtonNodeInfo.isEmpty()) {
            return backButtonNodeInfo.get(0);
        }

        return null;
    }

    /**
     * Default false for subclasses that do not override it; findAddressBarNode in this class does
     * not read it.
     */
    public boolean isFallbackScanEnabled() {
        return false;
    }

}
