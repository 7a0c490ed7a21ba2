/*
 * Injection factory for TamperPopupNotification that holds one Provider per constructor argument
 * plus a members injector. Each get() pulls a value from every provider, constructs a new object
 * and runs the members injector on it before returning it. Unlike the geofence factory it takes no
 * GroupService. It also passes the notification channels before the user finder service, matching
 * the argument order used in get().
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TamperPopupNotification_Factory implements Factory<TamperPopupNotification> {
    private final MembersInjector<TamperPopupNotification> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<NotificationChannels> notificationChannelsProvider;
    private final Provider<UserFinderService> userFinderServiceProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null
     * provider is stored and fails with NullPointerException on the first get().
     */
    public TamperPopupNotification_Factory(MembersInjector<TamperPopupNotification> membersInjector, Provider<Context> contextProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NotificationChannels> notificationChannelsProvider, Provider<UserFinderService> userFinderServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourceProviderProvider != null;
        this.resourceProviderProvider = resourceProviderProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert notificationChannelsProvider != null;
        this.notificationChannelsProvider = notificationChannelsProvider;
        assert userFinderServiceProvider != null;
        this.userFinderServiceProvider = userFinderServiceProvider;
    }

    @Override
    public TamperPopupNotification get() {
        // Providers are asked in argument order for every call, and nothing is cached, so each
        // call returns a distinct object with member injection already applied.
        return MembersInjectors.injectMembers(this.membersInjector, new TamperPopupNotification(this.contextProvider.get(), this.resourceProviderProvider.get(), this.notificationManagerProvider.get(), this.notificationChannelsProvider.get(), this.userFinderServiceProvider.get()));
    }

    /**
     * A static shortcut that calls the constructor with the same six arguments in the same order.
     */
    public static Factory<TamperPopupNotification> create(MembersInjector<TamperPopupNotification> membersInjector, Provider<Context> contextProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NotificationChannels> notificationChannelsProvider, Provider<UserFinderService> userFinderServiceProvider) {
        return new TamperPopupNotification_Factory(membersInjector, contextProvider, resourceProviderProvider, notificationManagerProvider, notificationChannelsProvider, userFinderServiceProvider);
    }
}
