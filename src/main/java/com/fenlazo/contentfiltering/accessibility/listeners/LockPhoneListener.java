package com.fenlazo.contentfiltering.accessibility.listeners;

import android.accessibilityservice.AccessibilityService;
import android.content.pm.ApplicationInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.accessibility.view.ViewFinder;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;
import com.fenlazo.contentfiltering.model.Event;
import com.fenlazo.contentfiltering.utils.ComponentConstants;

/**
 * While the app's features are locked, backs out of the screens that would uninstall this app or
 * turn off its device admin.
 */
public class LockPhoneListener extends AccessibilityEventListener {

    public LockPhoneListener(ContentFilteringService service) {
        super(service);
    }

    @Override
    public void onAccessibilityEvent(Event event) {
        LibraryComponent component = getComponent();
        if (!component.getLibPreferences().getLockFeature().get()) {
            return;
        }
        String className = event.getClassName();
        boolean uninstallingThisApp = ComponentConstants.uninstallerActivity.getClassName().equals(className)
                && mentionsThisApp(event.getSource());
        boolean removingDeviceAdmin = ComponentConstants.deviceAdminAdd.getClassName().equals(className)
                && component.getDevicePolicyManager().isAdminActive(component.getComponentNameGenerator().getDeviceAdminComponent());
        if (uninstallingThisApp || removingDeviceAdmin) {
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
        }
    }

    private boolean mentionsThisApp(AccessibilityNodeInfo source) {
        ApplicationInfo applicationInfo = service.getApplicationInfo();
        CharSequence label = applicationInfo.loadLabel(service.getPackageManager());
        AccessibilityNodeInfo text = ViewFinder.findTextView(source, label.toString());
        if (text != null) {
            text.recycle();
            return true;
        }
        return false;
    }
}
