package com.fenlazo.contentfiltering.accessibility.listeners;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.model.Event;

/**
 * When a blocked app comes to the front, sends the user home and tells the app which package was
 * blocked, so it can show its blocked screen.
 */
public class BlockAppListener extends AccessibilityEventListener {

    static final String ACTION_APP_BLOCKED = "com.fenlazo.contentfiltering.action.APP_BLOCKED";
    static final String BLOCKED_APP_PACKAGE_EXTRA = "blocked_app_package";

    public BlockAppListener(ContentFilteringService service) {
        super(service);
    }

    @Override
    public void onAccessibilityEvent(Event event) {
        String packageName = event.getPackageName();
        if (getComponent().getBlockedAppRepository().isBlocked(packageName)) {
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
            Intent intent = new Intent(ACTION_APP_BLOCKED);
            intent.putExtra(BLOCKED_APP_PACKAGE_EXTRA, packageName);
            service.sendBroadcast(intent, "com.fenlazo.contentfiltering.permission.AppBlocked");
        }
    }
}
