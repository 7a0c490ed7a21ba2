/*
 * Serves as the single entry point to the app's service graph: get() returns one lazily created
 * instance produced by DaggerServicesComponent.create(), and each abstract method hands out one
 * dependency from it. Besides business services, the accessors also expose data managers, a token
 * validator, an event listener, gateway API types and a presentation notification, so code outside
 * injection can reach them. Nothing is created before get() is first called.
 */
package com.fenlazo.locator.bizlogic;

import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.geofence.GeofenceSubscriberService;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.history.HistoryService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.place.PlaceMatcherService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.receivers.ReceiverRegistrar;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.impl.EventMessageListener;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.locator.presentation.notification.TamperPopupNotification;
import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;

import javax.inject.Singleton;

/**
 * The scope annotation sits on the class; which of the accessors below return the same object on
 * every call depends on how the implementation scopes each binding.
 */
@Singleton
public abstract class ServicesComponent {

    /**
     * Get the singleton instance of the component
     *
     * @return the instance
     */
    public static ServicesComponent get() {
        // Reading SingletonHolder.instance triggers that class's initialization, which the JVM
        // performs once and under its own lock, so DaggerServicesComponent.create() runs at most
        // once even when several threads call get() together.
        return SingletonHolder.instance;
    }

    /**
     * Holder of the singleton instance
     */
    private static class SingletonHolder {

        /** Instance */
        private static final ServicesComponent instance = DaggerServicesComponent.create();
    }

    /**
     * Each abstract method is implemented by the object that DaggerServicesComponent.create()
     * returns; callers use ServicesComponent.get().geofenceEventFilter() and the like instead of
     * constructing the object. GeofenceEventFilter is the one type here from the android_location
     * package.
     */
    public abstract GeofenceEventFilter geofenceEventFilter();

    public abstract UserImageService userImageService();

    public abstract UserFinderService userFinderService();

    public abstract UserCreationService userCreationService();

    public abstract OverviewService overviewService();

    public abstract PlaceService placeService();

    public abstract PlaceNotificationSettingsService placeNotificationSettingsService();

    public abstract PlaceMatcherService placeMatcherService();

    public abstract EditUserService editUserService();

    public abstract HistoryService historyService();

    public abstract FilterSortUserService filterSortUserService();

    public abstract LocateAbilityService locateAbilityService();

    public abstract DataChangedListenerService dataChangedListenerService();

    public abstract AnalyticsService analyticsService();

    public abstract CurrentUserPropertiesService currentUserPropertiesService();

    public abstract BatteryService batteryService();

    public abstract DeepLinkParamsService deepLinkParamsService();

    public abstract ChildDashboardPreferencesService childDashboardPreferencesService();

    public abstract ReceiverRegistrar receiverRegistrar();

    public abstract PauseInternetService pauseInternetService();

    public abstract AdminService adminService();

    public abstract AuthenticationService authenticationService();

    public abstract LoginStateService loginStateService();

    public abstract LocalDeviceLocationService localDeviceLocationService();

    public abstract LocalDeviceLocationStateService localDeviceLocationStateService();

    public abstract GroupService groupService();

    /**
     * Other services reach the current group and user through this type, as AdminServiceImpl does
     * through its constructor.
     */
    public abstract CurrentGroupAndUserService currentGroupAndUserService();

    public abstract LocationStreamController locationStreamController();

    public abstract LocationPublisherService locationPublisherService();

    public abstract LocationSubscriberService locationSubscriberService();

    public abstract LocationStatePublisherService locationStatePublisherService();

    public abstract LocationStateSubscriberService locationStateSubscriberService();

    public abstract GeofenceSubscriberService geofenceSubscriberService();

    public abstract GeofencePublisherService geofencePublisherService();

    /**
     * The bindings the app-controls managers of the application component take from this one.
     */
    public abstract AccessTokenValidator accessTokenValidator();

    /**
     * Exposes the manager type that OverviewServiceImpl takes in its constructor, so callers can
     * load overview data without going through overviewService().
     */
    public abstract OverviewDataManager overviewDataManager();

    /**
     * The listener that registers this phone's push token for the channels the app subscribes to.
     */
    public abstract EventMessageListener eventMessageListener();

    /**
     * DevicesApi, CategoriesApi and PoliciesApi are gateway API types from the ring gateway
     * package, handed out as they are.
     */
    public abstract DevicesApi devicesApi();

    /**
     * The only accessor returning a presentation-layer type; it lets code outside injection obtain
     * the tamper popup notification.
     */
    public abstract TamperPopupNotification tamperPopupNotification();

    /**
     * The bindings the app-controls screens (AppControlsInjector) take from this one.
     */
    public abstract CategoriesApi categoriesApi();

    public abstract PoliciesApi policiesApi();

    public abstract ControlsDataManager controlsDataManager();

    /**
     * Exposes the same manager type that CurrentGroupAndUserServiceImpl wraps for getCurrentGroup,
     * for callers that need it directly.
     */
    public abstract CurrentGroupDataManager currentGroupDataManager();

    public abstract OnboardingService onboardingService();

    /**
     * ResourceProvider comes from the dagger package, not from bizlogic or data.
     */
    public abstract ResourceProvider resourceProvider();
}
