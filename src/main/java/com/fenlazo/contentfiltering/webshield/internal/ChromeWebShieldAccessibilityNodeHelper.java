/*
 * Answers the shared helper's questions for one browser: a fixed address bar id, no back button
 * id, fallback scan and history both enabled. It also detects a delete dialog by looking for the
 * browser's delete button id under a node.
 */
package com.fenlazo.contentfiltering.webshield.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ChromeWebShieldAccessibilityNodeHelper extends WebShieldAccessibilityNodeHelper {

    /**
     * Returns false once the id lookup under node finds at least one match. A null node or an
     * empty or null result keeps true. Matches are only counted, so each is recycled at once.
     */
    @Override
    public final boolean isNotDeleteDialog(AccessibilityNodeInfo node) {
        boolean isNotDeleteDialog = true;
        if (node != null) {
            List<AccessibilityNodeInfo> deleteButtonsFound = node.findAccessibilityNodeInfosByViewId("com.android.chrome:id/delete_button");
            if (deleteButtonsFound != null && !deleteButtonsFound.isEmpty()) {
                for (AccessibilityNodeInfo n : deleteButtonsFound) {
                    n.recycle();
                }
                isNotDeleteDialog = false;
            }
        }
        return isNotDeleteDialog;
    }

    @Override
    public String getAddressBarId() {
        return "com.android.chrome:id/url_bar";
    }

    @Override
    public String getBackButtonId() {
        return null;
    }

    @Override
    public final boolean isFallbackScanEnabled() {
        return true;
    }

    @Override
    public boolean isHistoryAvailable() {
        return true;
    }

}
