/*
 * Builds the dependencies for GeofenceTransitionService and injects its single field. initialize
 * creates the Context provider from the ContextModule and layers the resource and
 * NotificationManager providers on it. It combines those into the NotificationChannels provider
 * and wraps that in a MembersInjector, which inject delegates to.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import android.app.NotificationManager;
import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationChannels_Factory;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.NotificationModule_NotificationManagerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGeofenceTransitionService_Injector implements GeofenceTransitionService.Injector {
  private Provider<Context> contextProvider;

  private Provider<ContextResourceProvider> contextResourceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationChannels> notificationChannelsProvider;

  private MembersInjector<GeofenceTransitionService> membersInjector;

  DaggerGeofenceTransitionService_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each provider is created after the ones passed to it, ending with the
  // MembersInjector.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.contextResourceProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast exposes the ContextResourceProvider provider under the ResourceProvider type
    // that NotificationChannels_Factory takes. The class-level unchecked and rawtypes suppression
    // covers it.
    this.resourceProvider = (Provider) contextResourceProvider;
    this.notificationManagerProvider = NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider);
    this.notificationChannelsProvider = NotificationChannels_Factory.create(resourceProvider, notificationManagerProvider);
    // Only the channel provider is handed on, so NotificationChannels is resolved when inject
    // runs, not here.
    this.membersInjector = GeofenceTransitionService_MembersInjector.create(notificationChannelsProvider);
  }

  @Override
  public final void inject(GeofenceTransitionService target) {
    membersInjector.injectMembers(target);
  }

  // GeofenceTransitionService.prepareService assigns these fields directly; the private
  // constructor limits creation to builder().
  public static final class Builder {
    ServicesComponent servicesComponent;

    ContextModule contextModule;

    NotificationModule notificationModule;

    private Builder() {
    }
  }
}
