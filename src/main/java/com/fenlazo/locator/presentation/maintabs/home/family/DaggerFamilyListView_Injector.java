/*
 * Builds the object graph behind FamilyListView.Injector and produces FamilyListPresenter
 * instances from it. The Builder holds a ContextModule, a UserIdModule, a ServicesComponent and a
 * GeocoderModule. initialize turns these into providers. Most services are taken from the
 * ServicesComponent through small adapter classes. These adapters look the service up on each
 * get() and reject null. Other parts are composed through factories: the Geocoder and GeocodeUtil
 * from the context, and MapLoader, FamilyStatusUpdater and MapFamilyListInteractor from those
 * services. The presenter factory sits at the top of this chain, and createFamilyListPresenter
 * pulls from it.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import android.content.Context;
import android.location.Geocoder;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.DataChangedListenerService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule_GeocoderFactory;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.place.PlaceMatcherService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater_Factory;
import com.fenlazo.locator.presentation.maintabs.home.MapFamilyListInteractor;
import com.fenlazo.locator.presentation.maintabs.home.MapFamilyListInteractor_Factory;
import com.fenlazo.locator.presentation.map.MapLoader;
import com.fenlazo.locator.presentation.map.MapLoader_Factory;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.GeocodeUtil_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned exactly once in initialize, in dependency order, and is only
 * read afterwards.
 */
public final class DaggerFamilyListView_Injector implements FamilyListView.Injector {
  /**
   * The user id comes from UserIdModule and is passed to both MapFamilyListInteractor and
   * FamilyListPresenter.
   */
  private Provider<String> userIdProvider;

  /**
   * The Context is only consumed by the Geocoder factory in this graph.
   */
  private Provider<Context> contextProvider;

  private Provider<LocationSubscriberService> locationSubscriberServiceProvider;

  private Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<PlaceService> placeServiceProvider;

  private Provider<MapLoader> mapLoaderProvider;

  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  private Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider;

  private Provider<LocateAbilityService> locateAbilityServiceProvider;

  private Provider<PlaceMatcherService> placeMatcherServiceProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<GeocodeUtil> geocodeUtilProvider;

  private Provider<DataChangedListenerService> dataChangedListenerServiceProvider;

  private Provider<LocationStreamController> locationStreamControllerProvider;

  private Provider<FamilyStatusUpdater> familyStatusUpdaterProvider;

  private Provider<FilterSortUserService> filterSortUserServiceProvider;

  private Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider;

  private Provider<AdminService> adminServiceProvider;

  private Provider<FamilyListPresenter> familyListPresenterProvider;

  DaggerFamilyListView_Injector(Builder builder) {
    // The assert is active only with JVM assertions enabled; without them a null builder fails in
    // initialize when its first field is read.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // initialize reads all four builder fields and applies no defaults or null checks, so the
    // caller must fill every field before constructing.
    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    // Each adapter keeps a reference to the same ServicesComponent and does not call it until
    // get() is invoked.
    this.locationSubscriberServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService(
            builder.servicesComponent);
    this.localDeviceLocationServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService(
            builder.servicesComponent);
    this.currentGroupAndUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
            builder.servicesComponent);
    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
            builder.servicesComponent);
    this.placeServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_placeService(
            builder.servicesComponent);
    // Factories receive provider references at create time, so the five providers MapLoader needs
    // are all assigned above this point; reordering would hand it nulls.
    this.mapLoaderProvider =
        MapLoader_Factory.create(
            locationSubscriberServiceProvider,
            localDeviceLocationServiceProvider,
            currentGroupAndUserServiceProvider,
            userFinderServiceProvider,
            placeServiceProvider);
    // These services are needed only by FamilyStatusUpdater and, for the location state
    // subscriber, also by the presenter.
    this.localDeviceLocationStateServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(
            builder.servicesComponent);
    this.locationStateSubscriberServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStateSubscriberService(
            builder.servicesComponent);
    this.locateAbilityServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locateAbilityService(
            builder.servicesComponent);
    this.placeMatcherServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_placeMatcherService(
            builder.servicesComponent);
    // The Geocoder depends on builder.geocoderModule and on contextProvider from above, and
    // GeocodeUtil in turn wraps that Geocoder provider.
    this.geocoderProvider =
        GeocoderModule_GeocoderFactory.create(builder.geocoderModule, contextProvider);
    this.geocodeUtilProvider = GeocodeUtil_Factory.create(geocoderProvider);
    this.dataChangedListenerServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_dataChangedListenerService(
            builder.servicesComponent);
    this.locationStreamControllerProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(
            builder.servicesComponent);
    // FamilyStatusUpdater takes the widest set of inputs in this graph, ten providers in all,
    // including the geocoding helper and the location stream controller.
    this.familyStatusUpdaterProvider =
        FamilyStatusUpdater_Factory.create(
            currentGroupAndUserServiceProvider,
            localDeviceLocationServiceProvider,
            localDeviceLocationStateServiceProvider,
            locationSubscriberServiceProvider,
            locationStateSubscriberServiceProvider,
            locateAbilityServiceProvider,
            placeMatcherServiceProvider,
            geocodeUtilProvider,
            dataChangedListenerServiceProvider,
            locationStreamControllerProvider);
    this.filterSortUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_filterSortUserService(
            builder.servicesComponent);
    // The interactor shares the user id, group and user service, user finder and locate ability
    // providers with the other consumers, and it is the only one that uses the filter and sort
    // service.
    this.mapFamilyListInteractorProvider =
        MapFamilyListInteractor_Factory.create(
            userIdProvider,
            currentGroupAndUserServiceProvider,
            filterSortUserServiceProvider,
            userFinderServiceProvider,
            locateAbilityServiceProvider);
    this.adminServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_adminService(
            builder.servicesComponent);
    // MembersInjectors.noOp means nothing is field-injected into the presenter after construction,
    // so all of its dependencies arrive through the factory's constructor arguments.
    this.familyListPresenterProvider =
        FamilyListPresenter_Factory.create(
            MembersInjectors.<FamilyListPresenter>noOp(),
            userIdProvider,
            mapLoaderProvider,
            currentGroupAndUserServiceProvider,
            familyStatusUpdaterProvider,
            mapFamilyListInteractorProvider,
            locationStateSubscriberServiceProvider,
            adminServiceProvider);
  }

  @Override
  public FamilyListPresenter createFamilyListPresenter() {
    // Each call goes through the presenter provider, which resolves its whole dependency chain
    // through the providers wired in initialize.
    return familyListPresenterProvider.get();
  }

  /**
   * The Builder is set by direct field assignment from the same package; the private constructor
   * means instances only come from builder().
   */
  public static final class Builder {
    ContextModule contextModule;

    UserIdModule userIdModule;

    ServicesComponent servicesComponent;

    GeocoderModule geocoderModule;

    private Builder() {}
  }

  /**
   * Supplies AdminService, which only FamilyListPresenter consumes here.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_adminService
      implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_adminService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      // The lookup happens on every get() call, so the result reflects whatever the component
      // returns at that moment; a null return throws a NullPointerException with this message.
      return Preconditions.checkNotNull(
          servicesComponent.adminService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FilterSortUserService, consumed only by MapFamilyListInteractor.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_filterSortUserService
      implements Provider<FilterSortUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_filterSortUserService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public FilterSortUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.filterSortUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies LocationStreamController, consumed only by FamilyStatusUpdater.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController
      implements Provider<LocationStreamController> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStreamController get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationStreamController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies DataChangedListenerService, consumed only by FamilyStatusUpdater.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_dataChangedListenerService
      implements Provider<DataChangedListenerService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_dataChangedListenerService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public DataChangedListenerService get() {
      return Preconditions.checkNotNull(
          servicesComponent.dataChangedListenerService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PlaceMatcherService, consumed only by FamilyStatusUpdater.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_placeMatcherService
      implements Provider<PlaceMatcherService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_placeMatcherService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceMatcherService get() {
      return Preconditions.checkNotNull(
          servicesComponent.placeMatcherService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies LocateAbilityService, shared by FamilyStatusUpdater and MapFamilyListInteractor.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locateAbilityService
      implements Provider<LocateAbilityService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locateAbilityService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocateAbilityService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locateAbilityService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies LocationStateSubscriberService, shared by FamilyStatusUpdater and
   * FamilyListPresenter.
   */
  private static class
      com_fenlazo_locator_bizlogic_ServicesComponent_locationStateSubscriberService
      implements Provider<LocationStateSubscriberService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStateSubscriberService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStateSubscriberService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationStateSubscriberService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies LocalDeviceLocationStateService, consumed only by FamilyStatusUpdater.
   */
  private static class
      com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService
      implements Provider<LocalDeviceLocationStateService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationStateService get() {
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationStateService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PlaceService, consumed only by MapLoader.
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
      return Preconditions.checkNotNull(
          servicesComponent.placeService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserFinderService, shared by MapLoader and MapFamilyListInteractor.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CurrentGroupAndUserService, the most widely shared input: MapLoader,
   * FamilyStatusUpdater, MapFamilyListInteractor and FamilyListPresenter all take it.
   */
  private static class
      com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies LocalDeviceLocationService, shared by MapLoader and FamilyStatusUpdater.
   */
  private static class
      com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationService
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

  /**
   * Supplies LocationSubscriberService, shared by MapLoader and FamilyStatusUpdater.
   */
  private static class
      com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService
      implements Provider<LocationSubscriberService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationSubscriberService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationSubscriberService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
