/*
 * Builds the object graph behind the add-place screen and hands out its AddPlacePresenter. The
 * constructor wires javax.inject Providers from three sources: AddPlaceModule for the place id,
 * user id and initial location; ContextModule and GeocoderModule for a Geocoder; and a
 * ServicesComponent for the shared business services. Nested adapter classes turn each
 * ServicesComponent accessor into a Provider that rejects null. getPresenter() asks the presenter
 * provider for an instance, which pulls every dependency through these chains at that moment.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver_Factory;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver_MembersInjector;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule_GeocoderFactory;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.GeocodeUtil_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation for AddPlaceView.Injector; instances come only from a Builder
 * through the package-private constructor.
 */
public final class DaggerAddPlaceView_Injector implements AddPlaceView.Injector {
  /**
   * Screen arguments (place id, user id, starting location), all supplied through AddPlaceModule
   * factories.
   */
  private Provider<String> placeIdProvider;

  private Provider<String> userIdProvider;

  private Provider<Location> initialLocationProvider;

  /**
   * Business services read from the ServicesComponent on each get() through the nested adapter
   * classes below.
   */
  private Provider<PlaceService> placeServiceProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider;

  /**
   * Context feeds the Geocoder, which feeds GeocodeUtil, so these three form one chain built in
   * that order.
   */
  private Provider<Context> contextProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<GeocodeUtil> geocodeUtilProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  private Provider<LocationStreamController> locationStreamControllerProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<LocationStatePublisherService> locationStatePublisherServiceProvider;

  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  /**
   * Fills the LocationStateChangedReceiver's injected members from the publisher and local-device
   * state providers.
   */
  private MembersInjector<LocationStateChangedReceiver> locationStateChangedReceiverMembersInjector;

  private Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider;

  /**
   * Top of the graph; every other provider here exists to feed this one.
   */
  private Provider<AddPlacePresenter> addPlacePresenterProvider;

  /**
   * Each factory keeps the Provider references it is given when create() runs, so a provider must
   * be assigned before any factory that uses it is created. A field still null at that point would
   * be passed as null and would fail later at get().
   */
  DaggerAddPlaceView_Injector(Builder builder) {
    // Only checked when the JVM runs with assertions enabled; otherwise a null builder fails on
    // the next line.
    assert builder != null;
    // These three factories all read the same AddPlaceModule instance held by the builder.
    this.placeIdProvider = AddPlaceModule_GetPlaceIdFactory.create(builder.addPlaceModule);
    this.userIdProvider = AddPlaceModule_GetUserIdFactory.create(builder.addPlaceModule);
    this.initialLocationProvider =
        AddPlaceModule_GetInitialLocationFactory.create(builder.addPlaceModule);
    // The adapter holds the component reference and does not call it yet, so a null
    // servicesComponent would only surface when the presenter is first requested.
    this.placeServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_placeService(builder.servicesComponent);
    this.currentGroupAndUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
            builder.servicesComponent);
    this.localDeviceLocationServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService(
            builder.servicesComponent);
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    // Needs contextProvider, which is why the context line comes first.
    this.geocoderProvider =
        GeocoderModule_GeocoderFactory.create(builder.geocoderModule, contextProvider);
    // GeocodeUtil reaches the Geocoder only through geocoderProvider.
    this.geocodeUtilProvider = GeocodeUtil_Factory.create(geocoderProvider);
    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
            builder.servicesComponent);
    this.placeNotificationSettingsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_placeNotificationSettingsService(
            builder.servicesComponent);
    this.locationStreamControllerProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(
            builder.servicesComponent);
    this.analyticsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
            builder.servicesComponent);
    this.currentUserPropertiesServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService(
            builder.servicesComponent);
    // The adapter is named after locationStateService but calls locationStatePublisherService() on
    // the component.
    this.locationStatePublisherServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStateService(
            builder.servicesComponent);
    this.localDeviceLocationStateServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(
            builder.servicesComponent);
    // Both location-state providers must exist before this line, since they are captured here.
    this.locationStateChangedReceiverMembersInjector =
        LocationStateChangedReceiver_MembersInjector.create(
            locationStatePublisherServiceProvider, localDeviceLocationStateServiceProvider);
    // The receiver factory uses the members injector above to populate each receiver it builds.
    this.locationStateChangedReceiverProvider =
        LocationStateChangedReceiver_Factory.create(locationStateChangedReceiverMembersInjector);
    // noOp() means the presenter has no field or method injection after construction. The
    // remaining arguments are positional and must match the factory's parameter order exactly;
    // swapping two providers of the same type would compile but inject the wrong value.
    this.addPlacePresenterProvider =
        AddPlacePresenter_Factory.create(
            MembersInjectors.<AddPlacePresenter>noOp(),
            placeIdProvider,
            userIdProvider,
            initialLocationProvider,
            placeServiceProvider,
            currentGroupAndUserServiceProvider,
            localDeviceLocationServiceProvider,
            geocodeUtilProvider,
            userFinderServiceProvider,
            placeNotificationSettingsServiceProvider,
            locationStreamControllerProvider,
            analyticsServiceProvider,
            currentUserPropertiesServiceProvider,
            locationStateChangedReceiverProvider);
  }

  /**
   * Returns an empty Builder whose package-private fields are then set directly by code in this
   * package before the constructor is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final AddPlacePresenter getPresenter() {
    return addPlacePresenterProvider.get();
  }

  /**
   * Holds the modules and component the constructor reads; nothing here checks that they were set.
   */
  public static final class Builder {
    AddPlaceModule addPlaceModule;

    GeocoderModule geocoderModule;

    ContextModule contextModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Adapts ServicesComponent.placeService() to a Provider. The same pattern repeats in every
   * nested class below, each for one component accessor.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_placeService
      implements Provider<PlaceService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_placeService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceService get() {
      // The component call happens on every get(), and Dagger's checkNotNull throws
      // NullPointerException with this message if the component returns null.
      return Preconditions.checkNotNull(
          servicesComponent.placeService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      // Same null check as above, applied to the current group and user service.
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService
      implements Provider<LocalDeviceLocationService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationService get() {
      // Same pattern for the local device location service.
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      // Same pattern for the user finder service.
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_placeNotificationSettingsService
      implements Provider<PlaceNotificationSettingsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_placeNotificationSettingsService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceNotificationSettingsService get() {
      // Same pattern for the place notification settings service.
      return Preconditions.checkNotNull(
          servicesComponent.placeNotificationSettingsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController
      implements Provider<LocationStreamController> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStreamController get() {
      // Same pattern for the location stream controller.
      return Preconditions.checkNotNull(
          servicesComponent.locationStreamController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService
      implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      // Same pattern for the analytics service.
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService
      implements Provider<CurrentUserPropertiesService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentUserPropertiesService get() {
      // Same pattern for the current user properties service.
      return Preconditions.checkNotNull(
          servicesComponent.currentUserPropertiesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStateService
      implements Provider<LocationStatePublisherService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStateService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStatePublisherService get() {
      // This is the accessor behind locationStatePublisherServiceProvider, despite the shorter
      // class name.
      return Preconditions.checkNotNull(
          servicesComponent.locationStatePublisherService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService
      implements Provider<LocalDeviceLocationStateService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationStateService get() {
      // Feeds the receiver's members injector together with the publisher service above.
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationStateService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
