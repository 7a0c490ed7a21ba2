/*
 * Wires the object graph that supplies ActiveLocationService's notification channels. The
 * constructor chains providers in dependency order: a Context from ContextModule feeds a resource
 * provider and a NotificationManager, and those two build NotificationChannels for the members
 * injector. createInjector is the only way to build one, and inject delegates to the members
 * injector.
 */
package com.fenlazo.locator.bizlogic.location.impl.service;

import android.app.NotificationManager;
import android.content.Context;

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

public final class DaggerActiveLocationService_Injector implements ActiveLocationService.Injector {
  private Provider<Context> contextProvider;

  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationChannels> notificationChannelsProvider;

  private MembersInjector<ActiveLocationService> membersInjector;

  @SuppressWarnings("unchecked")
  private DaggerActiveLocationService_Injector(Builder builder) {  
    assert builder != null;
    // Must be set first, because the resource and notification manager providers both read
    // contextProvider.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.contextResourceProviderProvider = ContextResourceProvider_Factory.create(contextProvider);
    // A raw cast lets the ContextResourceProvider provider stand where a ResourceProvider is
    // required; the unchecked suppression on the constructor covers it.
    this.resourceProvider = (Provider) contextResourceProviderProvider;
    this.notificationManagerProvider = NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider);
    this.notificationChannelsProvider = NotificationChannels_Factory.create(resourceProvider, notificationManagerProvider);
    // Built last because it needs the finished NotificationChannels provider.
    this.membersInjector = ActiveLocationService_MembersInjector.create(notificationChannelsProvider);
  }

  public static ActiveLocationService.Injector createInjector() {
    Builder builder = new Builder();
    // The builder has just been created, so both null checks pass and default modules are created;
    // Builder has no setters to supply others.
    if (builder.contextModule == null) {
      builder.contextModule = new ContextModule();
    }
    if (builder.notificationModule == null) {
      builder.notificationModule = new NotificationModule();
    }
    return new DaggerActiveLocationService_Injector(builder);
  }

  @Override
  public void inject(ActiveLocationService service) {
    // Sets the service's notificationChannels field; a null service throws NullPointerException.
    membersInjector.injectMembers(service);
  }

  /**
   * Holds the two modules the constructor reads; the private constructor keeps creation inside
   * createInjector.
   */
  public static final class Builder {
    ContextModule contextModule;

    NotificationModule notificationModule;

    private Builder() {  
    }
  }
}
