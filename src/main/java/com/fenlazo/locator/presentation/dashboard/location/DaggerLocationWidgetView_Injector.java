/*
 * Assembles a LocationWidgetPresenter and everything it needs from three modules and a
 * ServicesComponent held in a Builder. initialize creates every provider once, in dependency
 * order. Module factories supply the user id, Context and Geocoder, and thirteen wrapper classes
 * forward service lookups to the ServicesComponent. Further factories combine these into
 * GeocodeUtil, FamilyStatusUpdater, MapPinDecorator, ProfileImageGetter and
 * ContextResourceProvider. The presenter provider is created last from eight of these, and
 * buildPresenter reads it. The wrappers keep only the component reference, look the service up
 * again on each get, and reject a null result.
 */
package com.fenlazo.locator.presentation.dashboard.location;

import android.content.Context;
import android.location.Geocoder;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.DataChangedListenerService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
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
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater_Factory;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.GeocodeUtil_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements LocationWidgetView.Injector by holding one Provider per dependency. Every field is
 * assigned once in initialize and afterwards only read, by buildPresenter through the presenter
 * provider.
 */
public final class DaggerLocationWidgetView_Injector implements LocationWidgetView.Injector {
    /**
     * Supplies the user id passed to the presenter; it comes from UserIdModule, not from the
     * ServicesComponent.
     */
    private Provider<String> userId;
    private Provider<CurrentGroupAndUserService> currentGroupAndUserService;
    private Provider<UserFinderService> userFinderService;
    private Provider<LocalDeviceLocationService> localDeviceLocationService;
    private Provider<LocalDeviceLocationStateService> localDeviceLocationStateService;
    private Provider<LocationSubscriberService> locationSubscriberService;
    private Provider<LocationStateSubscriberService> locationStateSubscriberService;
    private Provider<LocateAbilityService> locateAbilityService;
    private Provider<PlaceMatcherService> placeMatcherService;
    /**
     * Context from ContextModule, shared by the geocoder, map pin decorator, profile image getter
     * and resource provider factories.
     */
    private Provider<Context> context;
    private Provider<Geocoder> geocoder;
    private Provider<GeocodeUtil> geocodeUtil;
    private Provider<DataChangedListenerService> dataChangedListenerService;
    private Provider<LocationStreamController> locationStreamController;
    /**
     * Combines ten of the providers above. It is the only consumer of the local device,
     * subscriber, locate-ability, place-matcher, geocode, data-changed and stream-controller
     * providers.
     */
    private Provider<FamilyStatusUpdater> familyStatusUpdater;
    private Provider<MapPinDecorator> mapPinDecorator;
    private Provider<UserImageService> userImageService;
    private Provider<ProfileImageGetter> profileImageGetter;
    private Provider<PlaceService> placeService;
    private Provider<AnalyticsService> analyticsService;
    private Provider<ContextResourceProvider> contextResourceProvider;
    /**
     * Holds the same object as contextResourceProvider, so both fields hand out what
     * ContextResourceProvider_Factory yields.
     */
    private Provider<ResourceProvider> resourceProvider;
    /**
     * Last link of the graph; buildPresenter reads only this field.
     */
    private Provider<LocationWidgetPresenter> presenter;

    DaggerLocationWidgetView_Injector(Builder builder) {  
        // The assert runs only when the JVM has assertions enabled. In other runs a null builder
        // fails instead at the first field read in initialize.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns an empty Builder. Its fields are package-private, so only code in this package can
     * fill them.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Factories here receive provider objects, not values, so a provider must be assigned before
     * any factory that takes it is created; otherwise that factory would hold null. For example,
     * geocoder needs context, geocodeUtil needs geocoder, and familyStatusUpdater needs ten
     * earlier fields.
     */
    private void initialize(final Builder builder) {
        this.userId = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
        // Each service wrapper keeps the same servicesComponent reference and consults it only
        // when get is called.
        this.currentGroupAndUserService = new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
        this.userFinderService = new UserFinderServiceProvider(builder.servicesComponent);
        this.localDeviceLocationService = new LocalDeviceLocationServiceProvider(builder.servicesComponent);
        this.localDeviceLocationStateService = new LocalDeviceLocationStateServiceProvider(builder.servicesComponent);
        this.locationSubscriberService = new LocationSubscriberServiceProvider(builder.servicesComponent);
        this.locationStateSubscriberService = new LocationStateSubscriberServiceProvider(builder.servicesComponent);
        this.locateAbilityService = new LocateAbilityServiceProvider(builder.servicesComponent);
        this.placeMatcherService = new PlaceMatcherServiceProvider(builder.servicesComponent);
        this.context = ContextModule_ContextFactory.create(builder.contextModule);
        // Takes the context provider assigned just above, so that assignment must stay before this
        // line.
        this.geocoder = GeocoderModule_GeocoderFactory.create(builder.geocoderModule, context);
        this.geocodeUtil = GeocodeUtil_Factory.create(geocoder);
        this.dataChangedListenerService = new DataChangedListenerServiceProvider(builder.servicesComponent);
        this.locationStreamController = new LocationStreamControllerProvider(builder.servicesComponent);
        this.familyStatusUpdater = FamilyStatusUpdater_Factory.create(currentGroupAndUserService, localDeviceLocationService,
            localDeviceLocationStateService, locationSubscriberService, locationStateSubscriberService, locateAbilityService,
            placeMatcherService, geocodeUtil, dataChangedListenerService, locationStreamController);
        this.mapPinDecorator = MapPinDecorator_Factory.create(context);
        this.userImageService = new UserImageServiceProvider(builder.servicesComponent);
        // ProfileBackgroundFactory_Factory.create() takes no inputs, so it is the only dependency
        // here not drawn from this class's fields.
        this.profileImageGetter = ProfileImageGetter_Factory.create(context, mapPinDecorator, ProfileBackgroundFactory_Factory.create(),
            userImageService);
        this.placeService = new PlaceServiceProvider(builder.servicesComponent);
        this.analyticsService = new AnalyticsServiceProvider(builder.servicesComponent);
        this.contextResourceProvider = ContextResourceProvider_Factory.create(context);
        // The raw cast lets the ContextResourceProvider provider stand in for the ResourceProvider
        // binding without a second factory.
        this.resourceProvider = (Provider) contextResourceProvider;
        // The noOp members injector means no further injection is done on the presenter after
        // construction. All eight dependencies go through its constructor, in the order the
        // presenter declares them.
        this.presenter = LocationWidgetPresenter_Factory.create(MembersInjectors.<LocationWidgetPresenter>noOp(), userId, currentGroupAndUserService,
            userFinderService, familyStatusUpdater, profileImageGetter, placeService, analyticsService, resourceProvider);
    }

    /**
     * Each call goes back to the presenter provider; no result is cached in this method.
     */
    @Override
    public final LocationWidgetPresenter buildPresenter() {
        return presenter.get();
    }

    /**
     * Holds what initialize reads: three modules and the ServicesComponent behind every service
     * wrapper below. The private constructor limits creation to the enclosing class, through
     * builder().
     */
    public static final class Builder {
        GeocoderModule geocoderModule;
        ContextModule contextModule;
        UserIdModule userIdModule;
        ServicesComponent servicesComponent;

        private Builder() {
        }
    }

    /**
     * Forwards to servicesComponent.analyticsService() on every get; only the presenter factory
     * receives this provider.
     */
    private static class AnalyticsServiceProvider implements Provider<AnalyticsService> {
        private final ServicesComponent servicesComponent;

        AnalyticsServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public AnalyticsService get() {  
            // Preconditions.checkNotNull throws a NullPointerException carrying this message if
            // the component returns null. A missing service therefore fails at this get, not later
            // inside the presenter.
            return Preconditions.checkNotNull(servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to placeService(); used only by the presenter, which loads the current group's
     * places in onMapLoaded.
     */
    private static class PlaceServiceProvider implements Provider<PlaceService> {
        private final ServicesComponent servicesComponent;

        PlaceServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public PlaceService get() {  
            return Preconditions.checkNotNull(servicesComponent.placeService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to userImageService(); its only consumer is the ProfileImageGetter factory.
     */
    private static class UserImageServiceProvider implements Provider<UserImageService> {
        private final ServicesComponent servicesComponent;

        UserImageServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public UserImageService get() {  
            return Preconditions.checkNotNull(servicesComponent.userImageService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to locationStreamController(); passed only to the FamilyStatusUpdater factory, as
     * its last argument.
     */
    private static class LocationStreamControllerProvider implements Provider<LocationStreamController> {
        private final ServicesComponent servicesComponent;

        LocationStreamControllerProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public LocationStreamController get() {  
            return Preconditions.checkNotNull(servicesComponent.locationStreamController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to dataChangedListenerService(); like the other location-related wrappers, it feeds
     * only FamilyStatusUpdater.
     */
    private static class DataChangedListenerServiceProvider implements Provider<DataChangedListenerService> {
        private final ServicesComponent servicesComponent;

        DataChangedListenerServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public DataChangedListenerService get() {  
            return Preconditions.checkNotNull(servicesComponent.dataChangedListenerService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to placeMatcherService(); consumed only by FamilyStatusUpdater, not by the
     * presenter's own place lookup.
     */
    private static class PlaceMatcherServiceProvider implements Provider<PlaceMatcherService> {
        private final ServicesComponent servicesComponent;

        PlaceMatcherServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public PlaceMatcherService get() {  
            return Preconditions.checkNotNull(servicesComponent.placeMatcherService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to locateAbilityService(); FamilyStatusUpdater is its one consumer.
     */
    private static class LocateAbilityServiceProvider implements Provider<LocateAbilityService> {
        private final ServicesComponent servicesComponent;

        LocateAbilityServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public LocateAbilityService get() {  
            return Preconditions.checkNotNull(servicesComponent.locateAbilityService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to locationStateSubscriberService(); given only to FamilyStatusUpdater.
     */
    private static class LocationStateSubscriberServiceProvider implements Provider<LocationStateSubscriberService> {
        private final ServicesComponent servicesComponent;

        LocationStateSubscriberServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public LocationStateSubscriberService get() {  
            return Preconditions.checkNotNull(servicesComponent.locationStateSubscriberService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to locationSubscriberService(); given only to FamilyStatusUpdater.
     */
    private static class LocationSubscriberServiceProvider implements Provider<LocationSubscriberService> {
        private final ServicesComponent servicesComponent;

        LocationSubscriberServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public LocationSubscriberService get() {  
            return Preconditions.checkNotNull(servicesComponent.locationSubscriberService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to localDeviceLocationStateService(); given only to FamilyStatusUpdater.
     */
    private static class LocalDeviceLocationStateServiceProvider implements Provider<LocalDeviceLocationStateService> {
        private final ServicesComponent servicesComponent;

        LocalDeviceLocationStateServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public LocalDeviceLocationStateService get() {  
            return Preconditions.checkNotNull(servicesComponent.localDeviceLocationStateService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to localDeviceLocationService(); given only to FamilyStatusUpdater.
     */
    private static class LocalDeviceLocationServiceProvider implements Provider<LocalDeviceLocationService> {
        private final ServicesComponent servicesComponent;

        LocalDeviceLocationServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public LocalDeviceLocationService get() {  
            return Preconditions.checkNotNull(servicesComponent.localDeviceLocationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to userFinderService(); the presenter uses it in its constructor to look up the
     * group's users.
     */
    private static class UserFinderServiceProvider implements Provider<UserFinderService> {
        private final ServicesComponent servicesComponent;

        UserFinderServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public UserFinderService get() {  
            return Preconditions.checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to currentGroupAndUserService(); the one wrapper shared by both FamilyStatusUpdater
     * and the presenter.
     */
    private static class CurrentGroupAndUserServiceProvider implements Provider<CurrentGroupAndUserService> {
        private final ServicesComponent servicesComponent;

        CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public CurrentGroupAndUserService get() {  
            return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
