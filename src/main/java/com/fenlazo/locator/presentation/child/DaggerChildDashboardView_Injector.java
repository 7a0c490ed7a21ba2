/*
 * Builds the ChildDashboardPresenter from two inputs set on the Builder before construction: the
 * app-wide ServicesComponent and a ContextModule. initialize first wires one provider per service
 * the component exposes. It then builds the local objects that rest on them (context, map pin
 * decorator, profile image getter, location state receiver), and last the presenter factory that
 * takes them all. No service is fetched from the component until providePresenter calls get, which
 * pulls each dependency through its provider at that moment.
 */
package com.fenlazo.locator.presentation.child;

import android.content.Context;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver_Factory;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver_MembersInjector;
import com.fenlazo.locator.bizlogic.ChildDashboardPreferencesService;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChildDashboardView_Injector implements ChildDashboardView.Injector {
  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<LocationStreamController> locationStreamControllerProvider;

  private Provider<LocationSubscriberService> locationSubscriberServiceProvider;

  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  private Provider<OverviewService> overviewServiceProvider;

  private Provider<LocationStatePublisherService> locationStatePublisherServiceProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<ChildDashboardPreferencesService> childDashboardPreferencesServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<MapPinDecorator> mapPinDecoratorProvider;

  private Provider<ProfileImageGetter> profileImageGetterProvider;

  private MembersInjector<LocationStateChangedReceiver> locationStateChangedReceiverMembersInjector;

  private Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider;

  private Provider<ChildDashboardPresenter> childDashboardPresenterProvider;

  /**
   * Only callers holding a Builder can construct this; the assert runs only when assertions are
   * enabled.
   */
  DaggerChildDashboardView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each service provider holds the component and asks it again on every get, with no caching in
    // between, so a null servicesComponent is only noticed at the first get.
    this.currentGroupAndUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(builder.servicesComponent);

    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(builder.servicesComponent);

    this.locationStreamControllerProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(builder.servicesComponent);

    this.locationSubscriberServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService(builder.servicesComponent);

    // Used by two consumers: the receiver's members injector and the presenter factory.
    this.localDeviceLocationStateServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(builder.servicesComponent);

    this.overviewServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_overviewService(builder.servicesComponent);

    // Used only by the location state receiver's members injector, never passed to the presenter
    // directly.
    this.locationStatePublisherServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStatePublisherService(builder.servicesComponent);

    // Used only inside ProfileImageGetter; the presenter reaches user images through that getter.
    this.userImageServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(builder.servicesComponent);

    this.currentUserPropertiesServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService(builder.servicesComponent);

    this.analyticsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(builder.servicesComponent);

    this.childDashboardPreferencesServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_childDashboardPreferencesService(builder.servicesComponent);

    // Must be assigned before the map pin decorator and profile image getter, which take it as an
    // argument; moving it later would pass them a null provider.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);

    this.mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);

    // ProfileImageGetter takes the context, the pin decorator, a fresh ProfileBackgroundFactory
    // factory and the user image service, in that order.
    this.profileImageGetterProvider =
        ProfileImageGetter_Factory.create(
            contextProvider,
            mapPinDecoratorProvider,
            ProfileBackgroundFactory_Factory.create(),
            userImageServiceProvider);

    // The receiver gets its publisher and local state services by member injection rather than
    // through its constructor, so this members injector is built first and then handed to the
    // receiver's factory.
    this.locationStateChangedReceiverMembersInjector =
        LocationStateChangedReceiver_MembersInjector.create(
            locationStatePublisherServiceProvider, localDeviceLocationStateServiceProvider);

    this.locationStateChangedReceiverProvider =
        LocationStateChangedReceiver_Factory.create(locationStateChangedReceiverMembersInjector);

    // The no-op members injector means the presenter receives everything through its constructor;
    // the providers are listed in the order create declares its parameters.
    this.childDashboardPresenterProvider =
        ChildDashboardPresenter_Factory.create(
            dagger.internal.MembersInjectors.<ChildDashboardPresenter>noOp(),
            currentGroupAndUserServiceProvider,
            userFinderServiceProvider,
            locationStreamControllerProvider,
            locationSubscriberServiceProvider,
            localDeviceLocationStateServiceProvider,
            overviewServiceProvider,
            locationStateChangedReceiverProvider,
            profileImageGetterProvider,
            currentUserPropertiesServiceProvider,
            analyticsServiceProvider,
            childDashboardPreferencesServiceProvider);
  }

  @Override
  public ChildDashboardPresenter providePresenter() {
    // Each call goes to the presenter factory's get; nothing in this class caches the result.
    return childDashboardPresenterProvider.get();
  }

  public static final class Builder {
    /**
     * Package-private fields, set directly by ChildDashboardView.createPresenter before the
     * injector is constructed; there are no setters.
     */
    ContextModule contextModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Adapts the component's currentGroupAndUserService method to a Provider for the presenter; get
   * throws a NullPointerException with the quoted message if the component returns null.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for userFinderService, passed only to the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for locationStreamController, passed only to the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController
      implements Provider<LocationStreamController> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStreamController get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationStreamController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for locationSubscriberService, passed only to the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService
      implements Provider<LocationSubscriberService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationSubscriberService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationSubscriberService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for localDeviceLocationStateService, whose provider goes to both the receiver's
   * members injector and the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService
      implements Provider<LocalDeviceLocationStateService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationStateService get() {
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationStateService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for overviewService, passed only to the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_overviewService
      implements Provider<OverviewService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_overviewService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public OverviewService get() {
      return Preconditions.checkNotNull(
          servicesComponent.overviewService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for locationStatePublisherService, whose provider reaches only the receiver's members
   * injector.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStatePublisherService
      implements Provider<LocationStatePublisherService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStatePublisherService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStatePublisherService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationStatePublisherService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for userImageService, whose provider reaches only ProfileImageGetter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userImageService
      implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userImageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for currentUserPropertiesService, passed only to the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService
      implements Provider<CurrentUserPropertiesService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentUserPropertiesService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentUserPropertiesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for analyticsService, passed only to the presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService
      implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for childDashboardPreferencesService, the last provider given to the presenter
   * factory.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_childDashboardPreferencesService
      implements Provider<ChildDashboardPreferencesService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_childDashboardPreferencesService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public ChildDashboardPreferencesService get() {
      return Preconditions.checkNotNull(
          servicesComponent.childDashboardPreferencesService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
