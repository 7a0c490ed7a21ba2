/*
 * Builds the ComponentNames of the library's accessibility service, device admin receiver and VPN
 * service once, for the package of the Context it is given. The getters return those same
 * instances each time.
 */
package com.fenlazo.contentfiltering.utils;

import android.content.ComponentName;
import android.content.Context;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.vpn.CfVpnService;

/**
 * A class that generates the components used by this library.
 */
public class ComponentNameGenerator {

    private final ComponentName accessibilityComponent;
    private final ComponentName deviceAdminComponent;
    private final ComponentName vpnComponent;

    /**
     * ComponentName(Context, Class) takes the package from the context, so the names point at the
     * hosting app's package.
     */
    public ComponentNameGenerator(final Context context) {
        this.accessibilityComponent = new ComponentName(context, ContentFilteringService.class);
        this.deviceAdminComponent = new ComponentName(context, CfDeviceAdminReceiver.class);
        this.vpnComponent = new ComponentName(context, CfVpnService.class);
    }

    public ComponentName getAccessibilityComponent() {
        return accessibilityComponent;
    }

    public ComponentName getDeviceAdminComponent() {
        return deviceAdminComponent;
    }

    public ComponentName getVpnComponent() {
        return vpnComponent;
    }
}
