/*
 * Wires the object graph that supplies PassiveLocationService's notification channels.
 * ContextModule's Context feeds both a ContextResourceProvider and a NotificationManager, those
 * two build NotificationChannels, and the members injector writes that into the service.
 * createInjector builds the component with new default modules, and inject hands the service to
 * the members injector.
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

public final class DaggerPassiveLocationService_Injector implements PassiveLocationService.Injector {
  private Provider<Context> contextProvider;

  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationChannels> notificationChannelsProvider;

  private MembersInjector<PassiveLocationService> membersInjector;

  @SuppressWarnings("unchecked")
  private DaggerPassiveLocationService_Injector(Builder builder) {  
    assert builder != null;
    // Assigned first because the next two providers are created from contextProvider.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.contextResourceProviderProvider = ContextResourceProvider_Factory.create(contextProvider);
    // An unchecked raw cast lets the concrete ContextResourceProvider provider satisfy the
    // ResourceProvider dependency.
    this.resourceProvider = (Provider) contextResourceProviderProvider;
    this.notificationManagerProvider = NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider);
    this.notificationChannelsProvider = NotificationChannels_Factory.create(resourceProvider, notificationManagerProvider);
    // Needs the NotificationChannels provider, so it comes after every other assignment.
    this.membersInjector = PassiveLocationService_MembersInjector.create(notificationChannelsProvider);
  }

  public static PassiveLocationService.Injector createInjector() {
    Builder builder = new Builder();
    // Fresh Builder fields are null, so this branch and the next one run on every call.
    if (builder.contextModule == null) {
      builder.contextModule = new ContextModule();
    }
    if (builder.notificationModule == null) {
      builder.notificationModule = new NotificationModule();
    }
    return new DaggerPassiveLocationService_Injector(builder);
  }

  @Override
  public void inject(PassiveLocationService service) {
    // Writes notificationChannels into the service; a null service throws NullPointerException.
    membersInjector.injectMembers(service);
  }

  /**
   * Carries modules from createInjector into the constructor; it has no public way to be created
   * or filled.
   */
  public static final class Builder {
    ContextModule contextModule;

    NotificationModule notificationModule;

    private Builder() {  
    }
  }
}
