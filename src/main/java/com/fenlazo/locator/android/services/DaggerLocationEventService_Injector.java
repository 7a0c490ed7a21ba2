/*
 * Wires LocationEventService's two injected fields from three sources placed in the Builder: the
 * ServicesComponent, a ContextModule and a NotificationModule. initialize chains the providers so
 * that the Context feeds both the resource provider and the NotificationManager, and those two
 * feed NotificationChannels. The resulting members injector is what inject delegates to. The
 * Builder must be filled before the constructor runs, since initialize reads it once and keeps
 * only the providers built from it.
 */
package com.fenlazo.locator.android.services;

import android.app.NotificationManager;
import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationChannels_Factory;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.NotificationModule_NotificationManagerFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injector for LocationEventService, built from the Builder the service fills in prepareService.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLocationEventService_Injector implements LocationEventService.Injector {
  private Provider<LocationPublisherService> locationPublisherServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<ContextResourceProvider> contextResourceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationChannels> notificationChannelsProvider;

  private MembersInjector<LocationEventService> membersInjector;

  DaggerLocationEventService_Injector(Builder builder) {
    // Checked only when Java assertions are enabled; with them off, a null builder fails inside
    // initialize instead.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final ServicesComponent servicesComponent = builder.servicesComponent;
    // A lambda rather than a stored value: each get() calls the component again and fails with
    // Preconditions' message if it returns null, so a missing service surfaces at injection time.
    this.locationPublisherServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.locationPublisherService(), "Cannot return null from a non-@Nullable component method");
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.contextResourceProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast lets the ContextResourceProvider factory stand wherever NotificationChannels
    // asks for a ResourceProvider; the rawtypes and unchecked suppressions cover it.
    this.resourceProvider = (Provider) contextResourceProvider;
    this.notificationManagerProvider = NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider);
    // Both arguments rest on the same contextProvider, so the resources and the
    // NotificationManager come from the one ContextModule.
    this.notificationChannelsProvider = NotificationChannels_Factory.create(resourceProvider, notificationManagerProvider);
    this.membersInjector = LocationEventService_MembersInjector.create(locationPublisherServiceProvider, notificationChannelsProvider);
  }

  @Override
  public void inject(LocationEventService service) {
    membersInjector.injectMembers(service);
  }

  // Package-private fields with no setters and no build(); LocationEventService.prepareService
  // assigns them directly and passes the Builder to the injector's constructor.
  public static final class Builder {
    ServicesComponent servicesComponent;

    ContextModule contextModule;

    NotificationModule notificationModule;

    private Builder() {
    }
  }
}
