/*
 * Builds the feature modules and the top-level content filtering config from app resources and the
 * first stored device configuration. The block-app, camera and VPN providers each look up the
 * first DeviceConfiguration through PersistenceManager. They fall back to builder defaults when
 * none is stored, so what they produce depends on whether configuration was saved before the graph
 * first asks for them. provideContentFilteringConfig then registers six modules in one Config, and
 * the constructor's Context and logout listener are handed to the graph as they stand.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.content.Context;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceConfiguration;
import com.fenlazo.contentfiltering.logging.LogLevel;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Singleton;

/**
 * Module for the top level app
 *
 * <p>
 * Provides the content filtering configs and the config for all the
 * different modules used by the content filtering framework.
 * </p>
 *
 */
public class AppModule {

    /**
     * Used for string lookups by the instance providers and returned unchanged by
     * AppModule_ProvideContextFactory, which throws if it is null.
     */
    final Context context;
    /**
     * Passed through by AppModule_ProvideLogoutListenerFactory, which reads the field at each call
     * and throws when it is null.
     */
    CFChildHackApplication.LogoutListener logoutListener;

    public AppModule(Context context, CFChildHackApplication.LogoutListener logoutListener) {
        this.context = context;
        this.logoutListener = logoutListener;
    }

    /**
     * The automatic setup module
     *
     * @return module
     */
    @Singleton
    final AutomaticSetupModule provideAutomaticSetupModule() {
        AutomaticSetupModule.Builder builder = AutomaticSetupModule.newBuilder();
        // Only the admin explanation is set from resources; every other option keeps its builder
        // default. Reading the context field is why this provider is an instance method.
        builder.adminExplanation = context.getString(R.string.admin_screen_description);
        return builder.build();
    }

    /**
     * The Block App Module
     *
     * @return module
     */
    @Singleton
    static BlockAppModule provideBlockAppModule(PersistenceManager persistenceManager) {
        BlockAppModule.Builder builder = BlockAppModule.newBuilder();
        // When no DeviceConfiguration is stored yet, the builder's default blocked-apps set is
        // kept.
        DeviceConfiguration deviceConfiguration = persistenceManager.findFirst(DeviceConfiguration.class);
        if (deviceConfiguration != null) {
            List<String> blockedPackages = deviceConfiguration.getRestrictionPolicy().getBlockedPackages();
            // The copy into a HashSet drops repeats: a policy listing the same package twice gives
            // one entry.
            builder.blockedApps = new HashSet<>(blockedPackages);
        }
        return builder.build();
    }

    /**
     * The Vpn Config module
     *
     * @return module
     */
    @Singleton
    final VpnConfigModule provideVpnConfigModule(PersistenceManager persistenceManager) {
        DeviceConfiguration deviceConfiguration = persistenceManager.findFirst(DeviceConfiguration.class);
        VpnConfigModule.Builder builder = VpnConfigModule.newBuilder();

        // Notification and channel texts are passed as resource IDs. Only the blocked-domain CNAME
        // is resolved to a string here, and requireNonNull stops a null lookup result from being
        // stored.
        builder.smallIconRes = R.drawable.ic_vpn_notification;
        builder.titleRes = R.string.vpn_notification_title;
        builder.descriptionRes = R.string.vpn_notification_description;
        builder.sessionLabelRes = R.string.vpn_service_session_label;
        builder.blockedDomainCname = Objects.requireNonNull(context.getString(R.string.vpn_blocked_domain_cname));
        builder.channelIdRes = R.string.vpn_notification_channel_id;
        builder.channelTitleRes = R.string.vpn_notification_channel_title;
        builder.channelDescriptionRes = R.string.vpn_notification_channel_description;
        builder.channelGroupIdRes = R.string.vpn_notification_channel_group_id;
        builder.channelGroupNameRes = R.string.vpn_notification_channel_group_name;
        // Both the configuration and its DNS policy must exist; otherwise ednsIdentifier and
        // dnsServers keep the builder defaults.
        if (deviceConfiguration != null && deviceConfiguration.getDnsPolicy() != null) {
            builder.ednsIdentifier = deviceConfiguration.getDnsPolicy().getEdnsIdentifier();
            builder.dnsServers = deviceConfiguration.getDnsPolicy().getServerUrls();
        }
        return builder.build();
    }

    /**
     * The Prevent Uninstall module
     *
     * @return module
     */
    @Singleton
    static LockAppFeaturesModule providePreventUninstallModule() {
        LockAppFeaturesModule.Builder builder = LockAppFeaturesModule.newBuilder();
        // Feature locking is switched on unconditionally, without consulting the stored
        // configuration.
        builder.lockFeatures = true;
        return builder.build();
    }

    /**
     * The Camera module
     *
     * @return module
     */
    @Singleton
    static CameraModule provideCameraModule(PersistenceManager persistenceManager) {
        CameraModule.Builder builder = CameraModule.newBuilder();
        DeviceConfiguration deviceConfiguration = persistenceManager.findFirst(DeviceConfiguration.class);

        if (deviceConfiguration != null) {
            // The stored flag is inverted, so cameraDisabled true gives cameraEnabled false; with
            // no stored configuration the builder default stands.
            builder.cameraEnabled = !deviceConfiguration.getRestrictionPolicy().getCameraDisabled();
        }

        // This provider hands the builder to the CameraModule constructor instead of calling
        // build() as the others do.
        return new CameraModule(builder);
    }

    /**
     * The Uninstall module
     *
     * @return module
     */
    @Singleton
    static UninstallModule provideUninstallModule() {
        return new UninstallModule();
    }

    /**
     * The Content Filtering config
     *
     * @param context          context
     * @param automaticSetup   automatic setup
     * @param cameraModule     camera module
     * @param uninstallModule  uninstall module
     * @param blockAppModule   block app module
     * @param vpnConfigModule  vpn config module
     * @param preventUninstall prevent uninstall module
     * @return config
     */
    @Singleton
    static ContentFiltering.Config provideContentFilteringConfig(Context context,
                                                                 AutomaticSetupModule automaticSetup,
                                                                 CameraModule cameraModule,
                                                                 UninstallModule uninstallModule,
                                                                 BlockAppModule blockAppModule,
                                                                 VpnConfigModule vpnConfigModule,
                                                                 LockAppFeaturesModule preventUninstall) {
        ContentFiltering.Config.Builder builder = ContentFiltering.Config.builder(context);
        // Logging is fixed at WINDOWS_ONLY whatever the stored configuration says.
        builder.logLevel = Objects.requireNonNull(LogLevel.WINDOWS_ONLY);
        // addModule returns a Config.Builder, which lets the six registrations chain in this
        // order: automatic setup, block app, camera, lock features, uninstall, VPN.
        ContentFiltering.Config.Builder modulesBuilder = builder.addModule(automaticSetup)
                .addModule(blockAppModule)
                .addModule(cameraModule)
                .addModule(preventUninstall)
                .addModule(uninstallModule)
                .addModule(vpnConfigModule);
        return modulesBuilder.build();
    }

    /**
     * Each direct call builds a new DataStore on the given Context; sharing depends on how the
     * graph scopes the binding.
     */
    @Singleton
    static DataStore provideDataStore(Context context) {
        return new DataStore(context);
    }
}
