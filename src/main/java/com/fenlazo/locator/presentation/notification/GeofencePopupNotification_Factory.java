/*
 * Injection factory for GeofencePopupNotification that keeps one Provider per constructor argument
 * plus a members injector. Each get() pulls a value from every provider, constructs a new
 * notification object and runs the members injector on it before returning it. Nothing is cached
 * by this class, so every get() returns a distinct object. create() is a static shortcut that just
 * calls the constructor with the same arguments in the same order.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GeofencePopupNotification_Factory implements Factory<GeofencePopupNotification> {
    private final MembersInjector<GeofencePopupNotification> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<GroupService> groupServiceProvider;
    private final Provider<UserFinderService> userFinderServiceProvider;
    private final Provider<NotificationChannels> notificationChannelsProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null
     * provider is stored as given and fails with NullPointerException on the first get().
     */
    public GeofencePopupNotification_Factory(MembersInjector<GeofencePopupNotification> membersInjector, Provider<Context> contextProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<GroupService> groupServiceProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<NotificationChannels> notificationChannelsProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourceProviderProvider != null;
        this.resourceProviderProvider = resourceProviderProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert groupServiceProvider != null;
        this.groupServiceProvider = groupServiceProvider;
        assert userFinderServiceProvider != null;
        this.userFinderServiceProvider = userFinderServiceProvider;
        assert notificationChannelsProvider != null;
        this.notificationChannelsProvider = notificationChannelsProvider;
    }

    @Override
    public GeofencePopupNotification get() {
        // Providers are asked in constructor parameter order, from the context first to the
        // notification channels last. The members injector runs only after the constructor has
        // finished, so any field injection overwrites or adds to what the constructor set.
        return MembersInjectors.injectMembers(this.membersInjector, new GeofencePopupNotification(this.contextProvider.get(), this.resourceProviderProvider.get(), this.notificationManagerProvider.get(), this.groupServiceProvider.get(), this.userFinderServiceProvider.get(), this.notificationChannelsProvider.get()));
    }

    /**
     * Builds a new factory on each call. The six providers must be passed in the same order as the
     * constructor's parameters, which their distinct generic types enforce at compile time.
     */
    public static Factory<GeofencePopupNotification> create(MembersInjector<GeofencePopupNotification> membersInjector, Provider<Context> contextProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<GroupService> groupServiceProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<NotificationChannels> notificationChannelsProvider) {
        return new GeofencePopupNotification_Factory(membersInjector, contextProvider, resourceProviderProvider, notificationManagerProvider, groupServiceProvider, userFinderServiceProvider, notificationChannelsProvider);
    }
}
