/*
 * Assembles the objects behind FamilyMemberView's presenter. It wraps services exposed by a
 * ServicesComponent in one small provider each, adds module-backed providers for the user id,
 * Context and Geocoder, and chains them through factory providers up to a FamilyMemberPresenter
 * provider. All wiring happens once, in initialize, which the constructor calls. Afterwards
 * getPresenter is the entry point and asks the top provider for an instance. Many providers are
 * shared by several factories. For example, the one CurrentGroupAndUserService provider reaches
 * MapLoader, FamilyStatusUpdater and the presenter alike.
 */
package com.fenlazo.locator.presentation.maintabs.home.member;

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
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater_Factory;
import com.fenlazo.locator.presentation.map.MapLoader;
import com.fenlazo.locator.presentation.map.MapLoader_Factory;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.GeocodeUtil_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps one provider per dependency. Each field is written once, in initialize. After that, only
 * getPresenter reads a field directly; the rest are read through the factories that captured them.
 */
public final class DaggerFamilyMemberView_Injector implements FamilyMemberView.Injector {
  /**
   * Comes from UserIdModule, and only the presenter factory receives it.
   */
  private Provider<String> userId;
  private Provider<LocationSubscriberService> locationSubscriberService;
  private Provider<LocalDeviceLocationService> localDeviceLocationService;
  private Provider<CurrentGroupAndUserService> currentGroupAndUserService;
  private Provider<UserFinderService> userFinderService;
  private Provider<PlaceService> placeService;
  private Provider<MapLoader> mapLoader;
  private Provider<AdminService> adminService;
  /**
   * Feeds three consumers: MapPinDecorator, ProfileImageGetter and the Geocoder provider. It must
   * therefore be assigned before any of them.
   */
  private Provider<Context> context;
  private Provider<MapPinDecorator> mapPinDecorator;
  private Provider<UserImageService> userImageService;
  private Provider<ProfileImageGetter> profileImageGetter;
  private Provider<LocationStateSubscriberService> locationStateSubscriberService;
  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateService;
  private Provider<LocateAbilityService> locateAbilityService;
  private Provider<PlaceMatcherService> placeMatcherService;
  private Provider<Geocoder> geocoder;
  private Provider<GeocodeUtil> geocodeUtil;
  private Provider<DataChangedListenerService> dataChangedListenerService;
  private Provider<LocationStreamController> locationStreamController;
  private Provider<FamilyStatusUpdater> familyStatusUpdater;
  /**
   * Top of the chain and the only provider getPresenter reads.
   */
  private Provider<FamilyMemberPresenter> familyMemberPresenter;

  /**
   * With assertions disabled, the assert does nothing. A null builder then fails with a
   * NullPointerException as soon as initialize reads builder.userIdModule.
   */
  DaggerFamilyMemberView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a Builder whose four fields start null. They have package access, so only code in this
   * package can fill them.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each create call or provider constructor receives the
   * current value of the fields it names, and a field not yet assigned is still null at that
   * point. For example, moving the mapPinDecorator line above the context line would give
   * MapPinDecorator_Factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userId = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    // Provider constructors only store builder.servicesComponent. If that field is null, nothing
    // fails here; the failure is a NullPointerException later, when some get() calls the
    // component.
    this.locationSubscriberService =
        new LocationSubscriberServiceProvider(builder.servicesComponent);
    this.localDeviceLocationService =
        new LocalDeviceLocationServiceProvider(builder.servicesComponent);
    this.currentGroupAndUserService =
        new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
    this.userFinderService = new UserFinderServiceProvider(builder.servicesComponent);
    this.placeService = new PlaceServiceProvider(builder.servicesComponent);
    // MapLoader takes five service providers, and all five are assigned in the lines just above
    // this call.
    this.mapLoader =
        MapLoader_Factory.create(
            locationSubscriberService,
            localDeviceLocationService,
            currentGroupAndUserService,
            userFinderService,
            placeService);
    this.adminService = new AdminServiceProvider(builder.servicesComponent);
    this.context = ContextModule_ContextFactory.create(builder.contextModule);
    // Context is already assigned on the previous line, so the decorator gets a live provider.
    this.mapPinDecorator = MapPinDecorator_Factory.create(context);
    this.userImageService = new UserImageServiceProvider(builder.servicesComponent);
    // ProfileBackgroundFactory has no inputs, so its provider is created inline and not kept in a
    // field. The same mapPinDecorator and context instances used elsewhere are passed in.
    this.profileImageGetter =
        ProfileImageGetter_Factory.create(
            context,
            mapPinDecorator,
            ProfileBackgroundFactory_Factory.create(),
            userImageService);
    this.locationStateSubscriberService =
        new LocationStateSubscriberServiceProvider(builder.servicesComponent);
    this.localDeviceLocationStateService =
        new LocalDeviceLocationStateServiceProvider(builder.servicesComponent);
    this.locateAbilityService = new LocateAbilityServiceProvider(builder.servicesComponent);
    this.placeMatcherService = new PlaceMatcherServiceProvider(builder.servicesComponent);
    // Needs both builder.geocoderModule and the context provider assigned above. geocodeUtil is
    // wired on the next line only after this, for the same ordering reason.
    this.geocoder = GeocoderModule_GeocoderFactory.create(builder.geocoderModule, context);
    this.geocodeUtil = GeocodeUtil_Factory.create(geocoder);
    this.dataChangedListenerService =
        new DataChangedListenerServiceProvider(builder.servicesComponent);
    this.locationStreamController =
        new LocationStreamControllerProvider(builder.servicesComponent);
    // Takes ten providers. Five of them (currentGroupAndUserService, localDeviceLocationService,
    // locationSubscriberService, locationStateSubscriberService and placeMatcherService's peers
    // from the component) are the same instances handed to MapLoader or the presenter, so they
    // share one lookup path into the component.
    this.familyStatusUpdater =
        FamilyStatusUpdater_Factory.create(
            currentGroupAndUserService,
            localDeviceLocationService,
            localDeviceLocationStateService,
            locationSubscriberService,
            locationStateSubscriberService,
            locateAbilityService,
            placeMatcherService,
            geocodeUtil,
            dataChangedListenerService,
            locationStreamController);
    // Comes last because it depends on mapLoader, profileImageGetter and familyStatusUpdater, the
    // three composite providers built above. The noOp members injector means no member injection
    // step is applied to the presenter here.
    this.familyMemberPresenter =
        FamilyMemberPresenter_Factory.create(
            dagger.internal.MembersInjectors.<FamilyMemberPresenter>noOp(),
            userId,
            mapLoader,
            currentGroupAndUserService,
            adminService,
            userFinderService,
            profileImageGetter,
            locationStateSubscriberService,
            familyStatusUpdater);
  }

  /**
   * Nothing here caches the result. Each call goes back through familyMemberPresenter.get().
   */
  @Override
  public final FamilyMemberPresenter getPresenter() {
    return familyMemberPresenter.get();
  }

  /**
   * Holds the four inputs that initialize reads directly. A null module or component is passed on
   * as is to the factories and providers, with no check at this point.
   */
  public static final class Builder {
    UserIdModule userIdModule;
    ContextModule contextModule;
    ServicesComponent servicesComponent;
    GeocoderModule geocoderModule;

    /**
     * Private, so newBuilder is the only way to obtain one.
     */
    private Builder() {}
  }

  /**
   * Adapts ServicesComponent.locationSubscriberService() to a Provider, and the nested classes
   * below repeat this shape for the other component services. get() asks the component again on
   * every call. checkNotNull turns a null answer into a NullPointerException carrying the given
   * message instead of letting null reach a factory.
   */
  private static class LocationSubscriberServiceProvider
      implements Provider<LocationSubscriberService> {
    /**
     * Stores the component rather than a service instance, so the lookup is deferred until get()
     * runs.
     */
    private final ServicesComponent servicesComponent;

    LocationSubscriberServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationSubscriberService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationSubscriberService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDeviceLocationServiceProvider
      implements Provider<LocalDeviceLocationService> {
    private final ServicesComponent servicesComponent;

    LocalDeviceLocationServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationService get() {
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrentGroupAndUserServiceProvider
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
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
   * Used by both MapLoader and the presenter through the single userFinderService field.
   */
  private static class UserFinderServiceProvider implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    UserFinderServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlaceServiceProvider implements Provider<PlaceService> {
    private final ServicesComponent servicesComponent;

    PlaceServiceProvider(ServicesComponent servicesComponent) {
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
   * Only the presenter factory receives this provider.
   */
  private static class AdminServiceProvider implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    AdminServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      return Preconditions.checkNotNull(
          servicesComponent.adminService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only ProfileImageGetter receives this provider.
   */
  private static class UserImageServiceProvider implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    UserImageServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userImageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by FamilyStatusUpdater and the presenter.
   */
  private static class LocationStateSubscriberServiceProvider
      implements Provider<LocationStateSubscriberService> {
    private final ServicesComponent servicesComponent;

    LocationStateSubscriberServiceProvider(ServicesComponent servicesComponent) {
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
   * Only FamilyStatusUpdater receives this provider.
   */
  private static class LocalDeviceLocationStateServiceProvider
      implements Provider<LocalDeviceLocationStateService> {
    private final ServicesComponent servicesComponent;

    LocalDeviceLocationStateServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationStateService get() {
      return Preconditions.checkNotNull(
          servicesComponent.localDeviceLocationStateService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocateAbilityServiceProvider
      implements Provider<LocateAbilityService> {
    private final ServicesComponent servicesComponent;

    LocateAbilityServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocateAbilityService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locateAbilityService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlaceMatcherServiceProvider
      implements Provider<PlaceMatcherService> {
    private final ServicesComponent servicesComponent;

    PlaceMatcherServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceMatcherService get() {
      return Preconditions.checkNotNull(
          servicesComponent.placeMatcherService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataChangedListenerServiceProvider
      implements Provider<DataChangedListenerService> {
    private final ServicesComponent servicesComponent;

    DataChangedListenerServiceProvider(ServicesComponent servicesComponent) {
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
   * Only FamilyStatusUpdater receives this provider, as its last argument.
   */
  private static class LocationStreamControllerProvider
      implements Provider<LocationStreamController> {
    private final ServicesComponent servicesComponent;

    LocationStreamControllerProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStreamController get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationStreamController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
