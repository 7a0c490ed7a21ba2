/*
 * Singleton-scoped contract for the library's shared graph: three injection entry points plus
 * getters for shared dependencies, implemented by DaggerLibraryComponent and handed out by
 * DaggerWrapper.
 */
package com.fenlazo.contentfiltering.dagger;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import com.fenlazo.contentfiltering.ConfigChecker;
import com.fenlazo.contentfiltering.accessibility.AccessibilityStatusChecker;
import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.accessibility.listeners.BlockedAppRepository;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnEventHelper;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.CfVpnService;
import com.fenlazo.contentfiltering.vpn.DnsCache;

import javax.inject.Singleton;

@Singleton
public interface LibraryComponent {
    /**
     * These three types get their dependencies by field injection rather than from a getter.
     */
    void injectContentFilteringService(ContentFilteringService contentFilteringService);
    void injectDeviceAdminReceiver(CfDeviceAdminReceiver deviceAdminReceiver);
    void injectVpnService(CfVpnService cfVpnService);

    /**
     * Most of these getters are what DaggerFilteringModuleComponent's providers forward to; in
     * DaggerLibraryComponent each returns one memoized instance.
     */
    Context getAppContext();
    ConfigChecker getConfigChecker();
    LibPreferences getLibPreferences();
    DevicePolicyManager getDevicePolicyManager();
    VpnEventHelper getVpnEventHelper();
    AccessibilityStatusChecker getAccessibilityStatusChecker();
    BlockedAppRepository getBlockedAppRepository();
    VpnConfigRepository getVpnConfigRepository();
    /**
     * Named without the get prefix; DaggerFilteringModuleComponent's DnsCacheProvider calls it by
     * this name.
     */
    DnsCache dnsCache();
    ComponentNameGenerator getComponentNameGenerator();
}
