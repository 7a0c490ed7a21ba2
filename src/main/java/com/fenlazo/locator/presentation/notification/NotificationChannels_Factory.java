/*
 * Injection factory that builds a new NotificationChannels from a resource provider and a
 * notification manager on each get(). create() is a static wrapper around the constructor.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationManager;

import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannels_Factory implements Factory<NotificationChannels> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<NotificationManager> notificationManagerProvider;

    /**
     * These null checks only run when Java assertions are enabled. Without them, a null provider
     * surfaces as NullPointerException in get().
     */
    public NotificationChannels_Factory(Provider<ResourceProvider> resourceProviderProvider, Provider<NotificationManager> notificationManagerProvider) {
        assert resourceProviderProvider != null;
        this.resourceProviderProvider = resourceProviderProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public NotificationChannels get() {
        // No caching takes place, so two get() calls yield two separate NotificationChannels
        // objects, each holding whatever the providers return at that moment.
        return new NotificationChannels(this.resourceProviderProvider.get(), this.notificationManagerProvider.get());
    }

    public static Factory<NotificationChannels> create(Provider<ResourceProvider> resourceProviderProvider, Provider<NotificationManager> notificationManagerProvider) {
        return new NotificationChannels_Factory(resourceProviderProvider, notificationManagerProvider);
    }
}
