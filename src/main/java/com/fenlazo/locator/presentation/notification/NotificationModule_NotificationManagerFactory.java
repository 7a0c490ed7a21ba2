/*
 * Injection factory for the NotificationManager. Each get() takes a Context from its provider and
 * passes it to the static NotificationModule lookup; the stored module instance is not needed for
 * that call.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationManagerFactory implements Factory<NotificationManager> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    public NotificationModule_NotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        // If the lookup returns null, checkNotNull throws NullPointerException with the given
        // message, so dependents never receive a null manager.
        return Preconditions.checkNotNull(NotificationModule.getNotificationManager(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationManager> create(NotificationModule module, Provider<Context> contextProvider) {
        return new NotificationModule_NotificationManagerFactory(module, contextProvider);
    }
}
