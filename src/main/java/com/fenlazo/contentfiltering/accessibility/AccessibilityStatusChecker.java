/*
 * Reports whether this library's accessibility service is enabled by reading two Secure settings:
 * the global accessibility switch and the colon-separated list of enabled services. An entry in
 * that list must match a "package/class" string built from the component that
 * ComponentNameGenerator supplies. Both the resolver and the component are captured once, in the
 * constructor.
 */
package com.fenlazo.contentfiltering.accessibility;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccessibilityStatusChecker {
    private ContentResolver contentResolver;
    private ComponentName accessibilityComponent;

    @Inject
    public AccessibilityStatusChecker(Context context, ComponentNameGenerator componentNameGenerator) {
        this.contentResolver = context.getContentResolver();
        this.accessibilityComponent = componentNameGenerator.getAccessibilityComponent();
    }

    public boolean isServiceEnabled() {
        boolean enabled = false;
        if (isAccessibilityEnabled()) {
            String services = getAccessibilityServices();
            if (services != null) {
                // For example, "a.b/a.b.X:com.x/com.x.Svc" splits into "a.b/a.b.X" and
                // "com.x/com.x.Svc".
                TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                splitter.setString(services);

                String serviceName = getAccessibilityServiceName();
                while (splitter.hasNext()) {
                    // The match ignores case. It compares against the full class name, so an entry
                    // written in the short form "com.x/.Svc" would not match "com.x/com.x.Svc".
                    if (serviceName.equalsIgnoreCase(splitter.next())) {
                        enabled = true;
                        break;
                    }
                }
            }
        }
        return enabled;
    }

    private boolean isAccessibilityEnabled() {
        try {
            // Only the value 1 counts as enabled. A missing setting gives false.
            return Settings.Secure.getInt(contentResolver, "accessibility_enabled") == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    private String getAccessibilityServices() {
        return Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
    }

    public String getAccessibilityServiceName() {
        String packageName = accessibilityComponent.getPackageName();
        String className = accessibilityComponent.getClassName();
        // For example, package "com.x" with class "com.x.Svc" gives "com.x/com.x.Svc".
        return packageName + "/" + className;
    }
}
