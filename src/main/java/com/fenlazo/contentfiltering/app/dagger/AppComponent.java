/*
 * Declares the application-wide singleton graph that the activity component's builder receives.
 * Provision methods hand out shared managers, feature modules, the DNS cache and the data store to
 * callers that fetch them directly. The inject overloads fill the fields of jobs, receivers, the
 * application object and the push message processor, which are created outside the graph.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.contentfiltering.app.jobs.DeviceConfigJob;
import com.fenlazo.contentfiltering.app.jobs.SetupStatusJob;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.manager.PushManager;
import com.fenlazo.contentfiltering.app.receivers.AutoSetupReceiver;
import com.fenlazo.contentfiltering.app.receivers.WebsiteBlockedReceiver;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.app.utils.pushnotification.CfFcmMessageProcessor;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;
import com.fenlazo.contentfiltering.vpn.DnsCache;

import javax.inject.Singleton;

/**
 * Defines the graph build-outs
 *
 */
@Singleton
public interface AppComponent {

    /**
     * Each accessor returns whatever the graph binds to that type, so scoping decides whether
     * repeated calls yield one shared object.
     */
    DeviceManager deviceManager();
    UninstallModule uninstallModule();
    AutomaticSetupModule automaticSetupModule();
    VpnConfigModule vpnConfigModule();
    DnsCache dnsCache();
    PersistenceManager persistenceManager();
    BlockAppModule blockAppModule();
    CameraModule cameraModule();
    PushManager pushManager();
    AppVersionChecker appVersionChecker();
    DataStore dataStore();
    /**
     * An inject call must run before the target reads any injected field; until then those fields
     * hold their defaults.
     */
    void inject(DeviceConfigJob job);
    void inject(SetupStatusJob job);
    void inject(AutoSetupReceiver receiver);
    void inject(WebsiteBlockedReceiver receiver);
    void inject(CFChildHackApplication application);
    void inject(CfFcmMessageProcessor cfFcmMessageProcessor);
}
