/*
 * Searches accessibility node trees for widgets in three ways: by view id, by visible text on a
 * TextView-class node, or by a checkable flag. Each search uses the platform's node lookups or a
 * depth-first walk driven by a WidgetCondition test. Nodes a search rejects are recycled as it
 * goes. Nodes it returns belong to the caller.
 */
package com.fenlazo.contentfiltering.accessibility.view;

import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ViewFinder {
    private static final String buttonClassName = Button.class.getName();
    /**
     * Full TextView class name, compared with node class names in findTextView.
     */
    private static final String textViewClassName = TextView.class.getName();

    private ViewFinder() {
    }

    /**
     * Finds first node using specified {@code viewId} id and recycles any further nodes with given {@code viewId}
     *
     * @param nodeInfo node which children will be searched
     * @param viewId   id of widget
     * @return found node info or null
     */
    public static AccessibilityNodeInfo findFirstByViewId(
            AccessibilityNodeInfo nodeInfo, String viewId) {
        AccessibilityNodeInfo widget = null;
        if (nodeInfo != null) {
            List<AccessibilityNodeInfo> widgets = nodeInfo.findAccessibilityNodeInfosByViewId(viewId);
            // Only the first match is kept; every later one is recycled here so the caller
            // receives a single node.
            if (widgets.size() > 1) {
                for (int i = 1; i < widgets.size(); i++) {
                    widgets.get(i).recycle();
                }
            }
            // An empty lookup, like a null nodeInfo, leaves widget null.
            if (!widgets.isEmpty()) {
                widget = widgets.get(0);
            }
        }
        return widget;
    }

    private static List<AccessibilityNodeInfo> findDescendants(AccessibilityNodeInfo parentNode, WidgetCondition condition) {
        // Null means no result: a null parent, a node with no children or a missing condition all
        // end the walk here.
        if (parentNode == null || parentNode.getChildCount() == 0 || condition == null) {
            return null;
        }

        List<AccessibilityNodeInfo> nodes = new ArrayList<>();
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            AccessibilityNodeInfo nodeInfo = parentNode.getChild(i);
            // A missing child makes the whole search return null rather than a partial list.
            if (nodeInfo == null) {
                return null;
            }
            // A matching node is kept and its subtree is not searched. A checkable node nested
            // inside another checkable node is therefore never reported.
            if (condition.matches(nodeInfo)) {
                nodes.add(nodeInfo);
                continue;
            }
            List<AccessibilityNodeInfo> descendants = findDescendants(nodeInfo, condition);
            if (descendants != null && !descendants.isEmpty()) {
                nodes.addAll(descendants);
            }
            // Only non-matching children are recycled, after their subtrees are searched; matched
            // ones go to the caller.
            nodeInfo.recycle();
        }
        return nodes;
    }

    /**
     * Checks if specified node is scrollable.
     *
     * @return result true if node is scrollable and false otherwise.
     */
    final static boolean isNodeScrollable(AccessibilityNodeInfo node) {
        return (node != null && node.isScrollable());
    }

    public static List<AccessibilityNodeInfo> findCheckable(AccessibilityNodeInfo nodeInfo) {
        // Checkable nodes are leaves of the result. For a parent with a checkable child A and a
        // plain child B holding a checkable C, the list is [A, C].
        return findDescendants(nodeInfo, node -> node != null && node.isCheckable());
    }

    public static AccessibilityNodeInfo findTextView(AccessibilityNodeInfo nodeInfo, String string) {
        final String className = textViewClassName;
        if (nodeInfo == null || string == null) {
            return null;
        }
        // The first text match whose class equals TextView's full name is returned. Each rejected
        // node before it is recycled, and nodes after it in the list are left alone.
        List<AccessibilityNodeInfo> texts = nodeInfo.findAccessibilityNodeInfosByText(string);
        for (AccessibilityNodeInfo node : texts) {
            if (ViewChecker.hasClassName(node, className)) {
                return node;
            }
            node.recycle();

        }
        return null;
    }

    /**
     * Test applied to each child by findDescendants; a true result stops the descent into that
     * child.
     */
    interface WidgetCondition {
        boolean matches(AccessibilityNodeInfo node);
    }
}
