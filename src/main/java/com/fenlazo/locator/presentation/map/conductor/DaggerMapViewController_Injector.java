/*
 * Builds MapPresenter instances for MapViewController by wiring providers. The user image and
 * local device location services come from a ServicesComponent and a Context from a ContextModule.
 * These feed a MapPinDecorator, a ProfileImageGetter and finally the presenter factory. Every
 * provider is created once in the constructor through initialize, so the Builder's contextModule
 * and servicesComponent must be set before the injector is constructed.
 */
package com.fenlazo.locator.presentation.map.conductor;

import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapViewController_Injector implements MapViewController.Injector {
  private Provider<UserImageService> userImageServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<MapPinDecorator> mapPinDecoratorProvider;

  private Provider<ProfileImageGetter> profileImageGetterProvider;

  private Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  DaggerMapViewController_Injector(Builder builder) {
    // The assert runs only with assertions enabled; otherwise a null builder fails inside
    // initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory receives the providers it
   * needs at creation time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userImageServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(
            builder.servicesComponent);
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);
    // The same context provider feeds both the decorator and the image getter, and the profile
    // background factory takes no inputs.
    this.profileImageGetterProvider =
        ProfileImageGetter_Factory.create(
            contextProvider,
            mapPinDecoratorProvider,
            ProfileBackgroundFactory_Factory.create(),
            userImageServiceProvider);
    this.localDeviceLocationServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService(
            builder.servicesComponent);
    // The no-op members injector means no MapPresenter fields are injected after construction.
    this.mapPresenterProvider =
        MapPresenter_Factory.create(
            MembersInjectors.<MapPresenter>noOp(),
            userImageServiceProvider,
            profileImageGetterProvider,
            localDeviceLocationServiceProvider);
  }

  @Override
  public final MapPresenter providePresenter() {
    return mapPresenterProvider.get();
  }

  public static final class Builder {
    /**
     * Package-private fields set from within this package; the private constructor leaves
     * newBuilder as the only way to create a Builder.
     */
    ContextModule contextModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Adapters that fetch a service from the ServicesComponent on each get and throw
   * NullPointerException with the given message when it returns null.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService
      implements Provider<LocalDeviceLocationService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationService get() {
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userImageService
      implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userImageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
