/*
 * Locates an address bar that is exposed as an EditText rather than by a fixed id, so both id
 * getters return null and findAddressBarNode is replaced. That method first checks the first child
 * of each container node found by id, then walks the tree for an exact EditText. History is
 * reported unavailable and the fallback scan enabled.
 */
package com.fenlazo.contentfiltering.webshield.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class UCBrowserWebShieldAccessibilityNodeHelper extends WebShieldAccessibilityNodeHelper {

    @Override
    public String getAddressBarId() {
        // In accessibility mode UCBrowser URL bar is actually EditText
        return null;
    }

    @Override
    public String getBackButtonId() {
        // In accessibility mode UCBrowser has no back button
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findAddressBarNode(AccessibilityNodeInfo rootNode) {
        // Try finding node by Id first
        AccessibilityNodeInfo ucBrowserEditTextNode = null;

        if (rootNode == null) {
            return null;
        }
        List<AccessibilityNodeInfo> edittextInElementNodeInfoList =
            rootNode.findAccessibilityNodeInfosByViewId("com.UCMobile.intl:id/edittext");
        List<AccessibilityNodeInfo> nodesToRecycle = new ArrayList<>(edittextInElementNodeInfoList.size());

        if (edittextInElementNodeInfoList != null && !edittextInElementNodeInfoList.isEmpty()) {
            for (AccessibilityNodeInfo n : edittextInElementNodeInfoList) {
                // Only child 0 of each container is checked. The first one whose class name equals
                // EditText exactly ends the loop and goes to the caller unrecycled.
                if (n.getChildCount() > 0) {
                    AccessibilityNodeInfo child = n.getChild(0);

                    // look at the first child
                    if (child != null && EditText.class.getName().equals(child.getClassName())) {
                        ucBrowserEditTextNode = child;
                        break;
                    } else if (child != null) {
                        // Non-matching first children are gathered here and recycled after the
                        // loop, whether or not a later container matches.
                        nodesToRecycle.add(child);
                    }
                }
            }
        }
        for (AccessibilityNodeInfo nodeToRecycle : nodesToRecycle) {
            nodeToRecycle.recycle();
        }

        if (ucBrowserEditTextNode != null) {
            return ucBrowserEditTextNode;
        }

        // Fall back to scanning the tree for an EditText

        LinkedList<AccessibilityNodeInfo> toScan = new LinkedList<AccessibilityNodeInfo>();

        // The root itself is never tested; only its non-null children seed the walk.
        for (int i = 0; i < rootNode.getChildCount(); ++i) {
            AccessibilityNodeInfo child = rootNode.getChild(i);

            if (child != null) {
                toScan.push(child);
            }
        }

        try {
            while (!toScan.isEmpty()) {
                // push and pop both act on the list head, so the walk is depth-first and the last
                // child pushed is examined first.
                AccessibilityNodeInfo node = toScan.pop();
                if (node != null) {
                    // A node with no class name is recycled without queuing its children, so its
                    // whole subtree is left out.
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

                    node.recycle();
                }
            }
        } finally {
            // Runs on a match or an exception and recycles every node still queued, so only the
            // returned node stays live.
            while (!toScan.isEmpty()) {
                toScan.pop().recycle();
            }
        }

        return null;
    }

    @Override
    public boolean isHistoryAvailable() {
        return false;
    }

    @Override
    public final boolean isFallbackScanEnabled() {
        return true;
    }
}
