/*
 * Injects the fields of a PlaceNotificationsViewHolder instead of building a presenter. From a
 * ContextModule it builds a Context provider that feeds a MapPinDecorator, a ProfileImageGetter
 * and a ContextResourceProvider. The ProfileImageGetter also takes the UserImageService from the
 * ServicesComponent. inject then writes the image getter and the resource provider into the given
 * holder.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerPlaceNotificationsViewHolder_Injector implements PlaceNotificationsViewHolder.Injector {
  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ProfileImageGetter> profileImageGetterProvider;

  private Provider<MapPinDecorator> mapPinDecoratorProvider;

  private Provider<Context> contextProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private MembersInjector<PlaceNotificationsViewHolder> placeNotificationsViewHolderMembersInjector;

  DaggerPlaceNotificationsViewHolder_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Context provider is created first because three of the later providers are built from
    // it.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);
    this.userImageServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(builder.servicesComponent);
    // The image getter combines the context, the pin decorator, a fresh background factory
    // provider and the user image service.
    this.profileImageGetterProvider = ProfileImageGetter_Factory.create(contextProvider, mapPinDecoratorProvider, ProfileBackgroundFactory_Factory.create(), userImageServiceProvider);
    this.contextResourceProviderProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast lets the ContextResourceProvider provider serve where a ResourceProvider
    // provider is needed.
    this.resourceProviderProvider = (Provider) contextResourceProviderProvider;
    this.placeNotificationsViewHolderMembersInjector = PlaceNotificationsViewHolder_MembersInjector.create(profileImageGetterProvider, resourceProviderProvider);
  }

  @Override
  public void inject(PlaceNotificationsViewHolder adapter) {
    placeNotificationsViewHolderMembersInjector.injectMembers(adapter);
  }

  /**
   * Both fields are package-private and unchecked here, so they must be set before the injector is
   * constructed.
   */
  public static final class Builder {
    ContextModule contextModule;

    ServicesComponent servicesComponent;

    private Builder() {
    }
  }

  /**
   * Asks the component for the UserImageService on each get and throws if it returns null.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userImageService implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {
      return checkNotNull(servicesComponent.userImageService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
