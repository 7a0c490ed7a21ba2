/*
 * Builds the app's services, data managers, REST clients, local stores, pub/sub transport and
 * Android system objects as one object graph, and hands them out through the accessor methods.
 * create() fills every module slot of a fresh Builder with a default instance and passes it to the
 * private constructor, which runs initialize exactly once. initialize assigns each Provider field
 * in dependency order, so every factory is given providers that are already set. Most bindings are
 * wrapped in DoubleCheck: the first get() builds the object and every later get() on this
 * component returns that same instance, while the few unwrapped bindings build anew on each get().
 * Interface-typed fields are usually the implementation's provider cast through the raw Provider
 * type, so both names reach one shared instance.
 */
package com.fenlazo.locator.bizlogic;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.admin.impl.AdminServiceImpl;
import com.fenlazo.locator.bizlogic.admin.impl.AdminServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.analytics.impl.AnalyticsServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.auth.impl.AuthenticationServiceImpl;
import com.fenlazo.locator.bizlogic.auth.impl.AuthenticationServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.bizlogic.battery.impl.BatteryServiceImpl;
import com.fenlazo.locator.bizlogic.battery.impl.BatteryServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.controls.impl.OnboardingServiceImpl;
import com.fenlazo.locator.bizlogic.controls.impl.OnboardingServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.controls.impl.PauseInternetServiceImpl;
import com.fenlazo.locator.bizlogic.controls.impl.PauseInternetServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule_GeocoderFactory;
import com.fenlazo.locator.bizlogic.dagger.LocationModule;
import com.fenlazo.locator.bizlogic.dagger.LocationModule_BindLocationSubscriberServiceFactory;
import com.fenlazo.locator.bizlogic.dagger.ServicesModule;
import com.fenlazo.locator.bizlogic.dagger.ServicesModule_GeofenceEventFilterFactory;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.bizlogic.dismissedaccessdetail.DismissedAccessDetailService;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.geofence.GeofenceSubscriberService;
import com.fenlazo.locator.bizlogic.geofence.impl.GeofenceEventConverter;
import com.fenlazo.locator.bizlogic.geofence.impl.GeofenceEventConverter_Factory;
import com.fenlazo.locator.bizlogic.geofence.impl.GeofencePublisherServiceImpl;
import com.fenlazo.locator.bizlogic.geofence.impl.GeofencePublisherServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.geofence.impl.GeofenceSubscriberServiceImpl;
import com.fenlazo.locator.bizlogic.geofence.impl.GeofenceSubscriberServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.group.impl.GroupServiceImpl;
import com.fenlazo.locator.bizlogic.group.impl.GroupServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.history.HistoryService;
import com.fenlazo.locator.bizlogic.history.impl.HistoryServiceImpl;
import com.fenlazo.locator.bizlogic.history.impl.HistoryServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.LastKnownLocationService;
import com.fenlazo.locator.bizlogic.location.LastKnownLocationSettingsService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.location.impl.LastKnownLocationServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LastKnownLocationServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LastKnownLocationSettingsServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LastKnownLocationSettingsServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocalDeviceLocationServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocalDeviceLocationServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocalDeviceLocationStateServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocalDeviceLocationStateServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocateAbilityServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocateAbilityServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocationPublisherServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocationPublisherServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocationStatePublisherServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocationStatePublisherServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocationStateSubscriberServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocationStateSubscriberServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocationStreamControllerImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocationStreamControllerImpl_Factory;
import com.fenlazo.locator.bizlogic.location.impl.LocationSubscriptionServiceImpl;
import com.fenlazo.locator.bizlogic.location.impl.LocationSubscriptionServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.loginstate.impl.LoginStateServiceImpl;
import com.fenlazo.locator.bizlogic.loginstate.impl.LoginStateServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.media.ImageStorageProvider;
import com.fenlazo.locator.bizlogic.media.impl.CloudinaryImageStorageProvider;
import com.fenlazo.locator.bizlogic.media.impl.CloudinaryImageStorageProvider_Factory;
import com.fenlazo.locator.bizlogic.place.PlaceMatcherService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.place.impl.PlaceMatcherServiceImpl;
import com.fenlazo.locator.bizlogic.place.impl.PlaceMatcherServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.place.impl.PlaceNotificationSettingsServiceImpl;
import com.fenlazo.locator.bizlogic.place.impl.PlaceNotificationSettingsServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.place.impl.PlaceServiceImpl;
import com.fenlazo.locator.bizlogic.place.impl.PlaceServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.receivers.ReceiverRegistrar;
import com.fenlazo.locator.bizlogic.receivers.ReceiversProvider;
import com.fenlazo.locator.bizlogic.receivers.impl.ReceiverRegistrarImpl;
import com.fenlazo.locator.bizlogic.receivers.impl.ReceiverRegistrarImpl_Factory;
import com.fenlazo.locator.bizlogic.receivers.impl.ReceiversProviderImpl_Factory;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.bizlogic.user.impl.CurrentUserPropertiesServiceImpl;
import com.fenlazo.locator.bizlogic.user.impl.CurrentUserPropertiesServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.user.impl.EditUserServiceImpl;
import com.fenlazo.locator.bizlogic.user.impl.EditUserServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.user.impl.FilterSortUserServiceImpl;
import com.fenlazo.locator.bizlogic.user.impl.FilterSortUserServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.user.impl.UserCreationServiceImpl;
import com.fenlazo.locator.bizlogic.user.impl.UserCreationServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.user.impl.UserFinderServiceImpl;
import com.fenlazo.locator.bizlogic.user.impl.UserFinderServiceImpl_Factory;
import com.fenlazo.locator.bizlogic.user.impl.UserImageServiceImpl;
import com.fenlazo.locator.bizlogic.user.impl.UserImageServiceImpl_Factory;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.data.converter.ConverterFactory_Factory;
import com.fenlazo.locator.data.json.GsonModule;
import com.fenlazo.locator.data.json.GsonModule_GetGsonFactory;
import com.fenlazo.locator.data.manager.AdminInfoDataManager;
import com.fenlazo.locator.data.manager.AuthenticationDataManager;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.manager.GroupsDataManager;
import com.fenlazo.locator.data.manager.HistoryDataManager;
import com.fenlazo.locator.data.manager.OttDataManager;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.manager.PlaceNotificationSettingsDataManager;
import com.fenlazo.locator.data.manager.PlacesDataManager;
import com.fenlazo.locator.data.manager.UserDataManager;
import com.fenlazo.locator.data.manager.impl.AdminInfoDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.AdminInfoDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.AuthenticationDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.AuthenticationDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.ControlsDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.ControlsDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.CurrentGroupDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.CurrentGroupDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.CurrentUserDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.CurrentUserDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.GroupsDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.GroupsDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.HistoryDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.HistoryDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.OttDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.OttDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.OverviewDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.OverviewDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.PlaceNotificationSettingsDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.PlaceNotificationSettingsDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.PlacesDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.PlacesDataManagerImpl_Factory;
import com.fenlazo.locator.data.manager.impl.UserDataManagerImpl;
import com.fenlazo.locator.data.manager.impl.UserDataManagerImpl_Factory;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.IPubNub;
import com.fenlazo.locator.data.network.pubsub.PresenceSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubSubscribeProvider;
import com.fenlazo.locator.data.network.pubsub.PubNubSubscribeProvider_GetGatewayFactory;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;
import com.fenlazo.locator.data.network.pubsub.PubSubModule;
import com.fenlazo.locator.data.network.pubsub.PubSubModule_ActualPubnubFactory;
import com.fenlazo.locator.data.network.pubsub.PubSubSynchronizedSubscriber;
import com.fenlazo.locator.data.network.pubsub.impl.ConnectionHelper;
import com.fenlazo.locator.data.network.pubsub.impl.ConnectionHelper_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.EventMessageListener;
import com.fenlazo.locator.data.network.pubsub.impl.EventMessageListener_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.EventPublisherImpl;
import com.fenlazo.locator.data.network.pubsub.impl.EventPublisherImpl_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.EventSubscriberImpl;
import com.fenlazo.locator.data.network.pubsub.impl.EventSubscriberImpl_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.PresenceSubscriberImpl;
import com.fenlazo.locator.data.network.pubsub.impl.PresenceSubscriberImpl_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.PubNubGateway;
import com.fenlazo.locator.data.network.pubsub.impl.PubNubGateway_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.PubNubProxy;
import com.fenlazo.locator.data.network.pubsub.impl.PubNubProxy_Factory;
import com.fenlazo.locator.data.network.pubsub.impl.PubNubSynchronizedSubscriber;
import com.fenlazo.locator.data.network.pubsub.impl.PubNubSynchronizedSubscriber_Factory;
import com.fenlazo.locator.data.network.rest.AuthenticationNetworking;
import com.fenlazo.locator.data.network.rest.ControlsNetworking;
import com.fenlazo.locator.data.network.rest.GroupsNetworking;
import com.fenlazo.locator.data.network.rest.HistoryNetworking;
import com.fenlazo.locator.data.network.rest.OttNetworking;
import com.fenlazo.locator.data.network.rest.OverviewNetworking;
import com.fenlazo.locator.data.network.rest.PlaceNotificationSettingsNetworking;
import com.fenlazo.locator.data.network.rest.PlacesNetworking;
import com.fenlazo.locator.data.network.rest.UserNetworking;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_ActivationApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_AuthApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_ControlsApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_DevicesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_GroupsApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_HistoryApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_MeApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_OttApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_OverviewApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_PlacesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_CategoriesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_PoliciesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_TokensApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_UsersApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_ActivationApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_AuthApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_ControlsApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_DevicesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_GroupsApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_HistoryApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_MeApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_OttApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_OverviewApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_PlacesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_CategoriesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_PoliciesApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_RetrofitFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_TokensApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_UsersApiFactory;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidatorImpl;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidatorImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidatorImpl_MembersInjector;
import com.fenlazo.locator.data.network.rest.impl.AuthenticationNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.AuthenticationNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.ControlsNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.ControlsNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.GroupsNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.GroupsNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.HistoryNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.HistoryNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.OttNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.OttNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.OverviewNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.OverviewNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.PlaceNotificationSettingsNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.PlaceNotificationSettingsNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.PlacesNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.PlacesNetworkingImpl_Factory;
import com.fenlazo.locator.data.network.rest.impl.UserNetworkingImpl;
import com.fenlazo.locator.data.network.rest.impl.UserNetworkingImpl_Factory;
import com.fenlazo.locator.data.stores.ChildDashboardPreferencesStore;
import com.fenlazo.locator.data.stores.CurrentGroupStore;
import com.fenlazo.locator.data.stores.CurrentUserStore;
import com.fenlazo.locator.data.stores.DataStoresModule;
import com.fenlazo.locator.data.stores.DataStoresModule_DataStoreFactory;
import com.fenlazo.locator.data.stores.DeepLinkStore;
import com.fenlazo.locator.data.stores.DismissedAccessDetailStore;
import com.fenlazo.locator.data.stores.GroupsStore;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.locator.data.stores.impl.ChildDashboardPreferencesStoreImpl_Factory;
import com.fenlazo.locator.data.stores.impl.CurrentGroupStoreImpl;
import com.fenlazo.locator.data.stores.impl.CurrentGroupStoreImpl_Factory;
import com.fenlazo.locator.data.stores.impl.CurrentUserStoreImpl;
import com.fenlazo.locator.data.stores.impl.CurrentUserStoreImpl_Factory;
import com.fenlazo.locator.data.stores.impl.DeepLinkStoreImpl;
import com.fenlazo.locator.data.stores.impl.DeepLinkStoreImpl_Factory;
import com.fenlazo.locator.data.stores.impl.DismissedAccessDetailStoreImpl_Factory;
import com.fenlazo.locator.data.stores.impl.GroupsStoreImpl;
import com.fenlazo.locator.data.stores.impl.GroupsStoreImpl_Factory;
import com.fenlazo.locator.data.stores.impl.TokensStoreImpl;
import com.fenlazo.locator.data.stores.impl.TokensStoreImpl_Factory;
import com.fenlazo.locator.presentation.addfamily.PermissionStateProvider;
import com.fenlazo.locator.presentation.addfamily.PermissionStateProvider_Factory;
import com.fenlazo.locator.presentation.notification.GeofencePopupNotification;
import com.fenlazo.locator.presentation.notification.GeofencePopupNotification_Factory;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationChannels_Factory;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.NotificationModule_NotificationManagerFactory;
import com.fenlazo.locator.presentation.notification.TamperPopupNotification;
import com.fenlazo.locator.presentation.notification.TamperPopupNotification_Factory;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.GeocodeUtil_Factory;
import com.fenlazo.locator.util.facebook.FacebookAuthHelper_Factory;
import com.fenlazo.ring.gateway.api.ActivationApi;
import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.GroupsApi;
import com.fenlazo.ring.gateway.api.HistoryApi;
import com.fenlazo.ring.gateway.api.MeApi;
import com.fenlazo.ring.gateway.api.OttApi;
import com.fenlazo.ring.gateway.api.OverviewApi;
import com.fenlazo.ring.gateway.api.PlacesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;
import com.fenlazo.ring.gateway.api.TokensApi;
import com.fenlazo.ring.gateway.api.UsersApi;
import com.pubnub.api.PubNub;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Concrete ServicesComponent: every overridden accessor only calls get() on a field assigned in
 * initialize, so all wiring decisions (caching, sharing, argument order) live in initialize and
 * not in the accessors.
 */
public final class DaggerServicesComponent extends ServicesComponent {
  /**
   * Cached IDataStore read by the current group, tokens, current user, deep link and groups
   * stores, by most networking classes and by several data managers and services; it is assigned
   * first because so many later factories take it.
   */
  private Provider<IDataStore> dataStoreProvider;

  /**
   * Unscoped factory for the concrete store; it is only reached through currentGroupStoreProvider,
   * which caches its first result, so every consumer shares one CurrentGroupStoreImpl. The other
   * *ImplProvider fields that have a separate interface wrapper follow the same pattern.
   */
  private Provider<CurrentGroupStoreImpl> currentGroupStoreImplProvider;

  private Provider<CurrentGroupStore> currentGroupStoreProvider;

  /**
   * Only read through tokensStoreProvider, so the access token validator, authentication
   * networking and login state service all see the same TokensStoreImpl.
   */
  private Provider<TokensStoreImpl> tokensStoreImplProvider;

  private Provider<TokensStore> tokensStoreProvider;

  /**
   * Cached Gson used to build Retrofit and, directly, by the place notification settings
   * networking.
   */
  private Provider<Gson> gsonProvider;

  /**
   * One cached Retrofit, from which each RetrofitApiModule API factory creates its interface
   * proxy.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Each REST API has two fields: the retrofit* one holds the proxy made from Retrofit, and the
   * plain one holds what ApiModule returns when handed that proxy. Consumers in initialize and the
   * accessors are only ever given the plain one.
   */
  private Provider<TokensApi> retrofitTokensApiProvider;

  private Provider<TokensApi> tokensApiProvider;

  /**
   * Sets the tokens store and tokens API on an AccessTokenValidatorImpl after its no-argument
   * construction, so those two dependencies are not yet available while its constructor runs.
   */
  private MembersInjector<AccessTokenValidatorImpl> accessTokenValidatorMembersInjector;

  private Provider<AccessTokenValidatorImpl> accessTokenValidatorImplProvider;

  /**
   * Cached validator handed to the overview, groups, place notification settings, places, users,
   * OTT, history and controls networking and to the user image service; authentication networking
   * is not given it.
   */
  private Provider<AccessTokenValidator> accessTokenValidatorProvider;

  private Provider<OverviewApi> retrofitOverviewApiProvider;

  private Provider<OverviewApi> overviewApiProvider;

  private Provider<OverviewNetworkingImpl> overviewNetworkingImplProvider;

  private Provider<OverviewNetworking> overviewNetworkingProvider;

  private Provider<OverviewDataManagerImpl> overviewDataManagerImplProvider;

  private Provider<OverviewDataManager> overviewDataManagerProvider;

  private Provider<CurrentGroupDataManagerImpl> currentGroupDataManagerImplProvider;

  private Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  private Provider<CurrentUserStoreImpl> currentUserStoreImplProvider;

  private Provider<CurrentUserStore> currentUserStoreProvider;

  private Provider<CurrentUserDataManagerImpl> currentUserDataManagerImplProvider;

  private Provider<CurrentUserDataManager> currentUserDataManagerProvider;

  /**
   * Combines the current group and current user data managers; its cached instance is shared by
   * the admin, last known location settings, location publisher, location state subscriber, place,
   * user creation and battery services.
   */
  private Provider<CurrentGroupAndUserServiceImpl> currentGroupAndUserServiceImplProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<AdminInfoDataManagerImpl> adminInfoDataManagerImplProvider;

  private Provider<AdminInfoDataManager> adminInfoDataManagerProvider;

  private Provider<AdminServiceImpl> adminServiceImplProvider;

  private Provider<AdminService> adminServiceProvider;

  private Provider<ActivationApi> retrofitActivationApiProvider;

  private Provider<ActivationApi> activationApiProvider;

  private Provider<AuthApi> retrofitAuthApiProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<MeApi> retrofitMeApiProvider;

  private Provider<MeApi> meApiProvider;

  private Provider<GroupsApi> retrofitGroupsApiProvider;

  private Provider<GroupsApi> groupsApiProvider;

  private Provider<AuthenticationNetworkingImpl> authenticationNetworkingImplProvider;

  private Provider<AuthenticationNetworking> authenticationNetworkingProvider;

  private Provider<AuthenticationDataManagerImpl> authenticationDataManagerImplProvider;

  private Provider<AuthenticationDataManager> authenticationDataManagerProvider;

  /**
   * Not cached: each get() calls the ContextModule factory again, and the unscoped consumers built
   * from it each take the result current at their own build.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionStateProvider> permissionStateProviderProvider;

  private Provider<LocationStreamControllerImpl> locationStreamControllerImplProvider;

  private Provider<LocationStreamController> locationStreamControllerProvider;

  private Provider<DeepLinkStoreImpl> deepLinkStoreImplProvider;

  private Provider<DeepLinkStore> deepLinkStoreProvider;

  private Provider<DeepLinkParamsService> deepLinkParamsServiceProvider;

  private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<LoginStateServiceImpl> loginStateServiceImplProvider;

  private Provider<LoginStateService> loginStateServiceProvider;

  private Provider<LastKnownLocationServiceImpl> lastKnownLocationServiceImplProvider;

  private Provider<LastKnownLocationService> lastKnownLocationServiceProvider;

  private Provider<LocalDeviceLocationServiceImpl> localDeviceLocationServiceImplProvider;

  private Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider;

  private Provider<LastKnownLocationSettingsServiceImpl> lastKnownLocationSettingsServiceImplProvider;

  private Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider;

  private Provider<LocalDeviceLocationStateServiceImpl> localDeviceLocationStateServiceImplProvider;

  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  private Provider<GroupsNetworkingImpl> groupsNetworkingImplProvider;

  private Provider<GroupsNetworking> groupsNetworkingProvider;

  private Provider<GroupsStoreImpl> groupsStoreImplProvider;

  private Provider<GroupsStore> groupsStoreProvider;

  private Provider<GroupsDataManagerImpl> groupsDataManagerImplProvider;

  private Provider<GroupsDataManager> groupsDataManagerProvider;

  private Provider<GroupServiceImpl> groupServiceImplProvider;

  private Provider<GroupService> groupServiceProvider;

  /**
   * The PubNub client, its proxy and the synchronized subscriber form an unscoped chain, so each
   * get() at the end of it calls the PubSubModule method and builds new wrappers over its result.
   */
  private Provider<PubNub> pubNubProvider;

  private Provider<PubNubProxy> pubNubProxyProvider;

  private Provider<IPubNub> iPubNubProvider;

  private Provider<PubNubSynchronizedSubscriber> pubNubSynchronizedSubscriberProvider;

  private Provider<PubSubSynchronizedSubscriber> pubSubSynchronizedSubscriberProvider;

  private Provider<PubNubGateway> pubNubGatewayProvider;

  /**
   * Caches one PubNubGateway for presence, the subscribe gateway and the event publisher's first
   * gateway argument.
   */
  private Provider<PubSubGateway> pubSubGatewayProvider;

  /**
   * A second, independent cache over the same unscoped PubNubGateway factory, so it holds a
   * different PubNubGateway (with its own synchronized subscriber and proxy) from
   * pubSubGatewayProvider; only the event publisher receives it.
   */
  private Provider<PubSubGateway> publisherPubSubGatewayProvider;

  private Provider<EventPublisherImpl> eventPublisherImplProvider;

  private Provider<EventPublisher> eventPublisherProvider;

  private Provider<PresenceSubscriberImpl> presenceSubscriberImplProvider;

  private Provider<PresenceSubscriber> presenceSubscriberProvider;

  private Provider<LocationPublisherServiceImpl> locationPublisherServiceImplProvider;

  private Provider<LocationPublisherService> locationPublisherServiceProvider;

  /**
   * Cached result of PubNubSubscribeProvider given the shared pubSubGatewayProvider; the
   * connection helper and the event subscriber both talk through this one gateway.
   */
  private Provider<PubSubGateway> subscribeGatewayProvider;

  private Provider<ConnectionHelper> connectionHelperProvider;

  /**
   * Cached so that the same listener is wired into the event subscriber and returned by
   * eventMessageListener().
   */
  private Provider<EventMessageListener> eventMessageListenerProvider;

  private Provider<EventSubscriberImpl> eventSubscriberImplProvider;

  private Provider<EventSubscriber> eventSubscriberProvider;

  private Provider<LocationSubscriptionServiceImpl> locationSubscriptionServiceImplProvider;

  /**
   * Filled from LocationModule's bind method rather than by a cast, so the module decides which
   * object stands for LocationSubscriberService.
   */
  private Provider<LocationSubscriberService> locationSubscriberServiceProvider;

  private Provider<LocationStatePublisherServiceImpl> locationStatePublisherServiceImplProvider;

  private Provider<LocationStatePublisherService> locationStatePublisherServiceProvider;

  private Provider<LocationStateSubscriberServiceImpl> locationStateSubscriberServiceImplProvider;

  private Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider;

  private Provider<PlaceNotificationSettingsNetworkingImpl> placeNotificationSettingsNetworkingImplProvider;

  private Provider<PlaceNotificationSettingsNetworking> placeNotificationSettingsNetworkingProvider;

  private Provider<PlaceNotificationSettingsDataManagerImpl> placeNotificationSettingsDataManagerImplProvider;

  private Provider<PlaceNotificationSettingsDataManager> placeNotificationSettingsDataManagerProvider;

  private Provider<PlaceNotificationSettingsServiceImpl> placeNotificationSettingsServiceImplProvider;

  private Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  /**
   * Built by a no-argument factory and cached; the geofence subscriber and the analyticsService()
   * accessor share it.
   */
  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Not cached: each get() asks the NotificationModule method again with a fresh context read.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<UserFinderServiceImpl> userFinderServiceImplProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<NotificationChannels> notificationChannelsProvider;

  /**
   * Unscoped; the cached geofence subscriber receives one instance on its single build, but no
   * other consumer in this graph asks for it.
   */
  private Provider<GeofencePopupNotification> geofencePopupNotificationProvider;

  /**
   * Unscoped and only read by tamperPopupNotification(), so each call of that accessor builds a
   * new notification object.
   */
  private Provider<TamperPopupNotification> tamperPopupNotificationProvider;

  private Provider<DevicesApi> retrofitDevicesApiProvider;

  private Provider<CategoriesApi> retrofitCategoriesApiProvider;

  private Provider<CategoriesApi> categoriesApiProvider;

  private Provider<DevicesApi> devicesApiProvider;

  private Provider<GeofenceSubscriberServiceImpl> geofenceSubscriberServiceImplProvider;

  private Provider<GeofenceSubscriberService> geofenceSubscriberServiceProvider;

  private Provider<PlacesApi> retrofitPlacesApiProvider;

  private Provider<PlacesApi> placesApiProvider;

  private Provider<PlacesNetworkingImpl> placesNetworkingImplProvider;

  private Provider<PlacesNetworking> placesNetworkingProvider;

  private Provider<PlacesDataManagerImpl> placesDataManagerImplProvider;

  private Provider<PlacesDataManager> placesDataManagerProvider;

  private Provider<PlaceServiceImpl> placeServiceImplProvider;

  private Provider<PlaceService> placeServiceProvider;

  private Provider<GeofenceEventConverter> geofenceEventConverterProvider;

  private Provider<GeofencePublisherServiceImpl> geofencePublisherServiceImplProvider;

  private Provider<GeofencePublisherService> geofencePublisherServiceProvider;

  /**
   * Cached ServicesModule result built from the context; only handed out through
   * geofenceEventFilter().
   */
  private Provider<GeofenceEventFilter> geofenceEventFilterProvider;

  private Provider<UsersApi> retrofitUsersApiProvider;

  private Provider<UsersApi> usersApiProvider;

  private Provider<UserNetworkingImpl> userNetworkingImplProvider;

  private Provider<UserNetworking> userNetworkingProvider;

  private Provider<UserDataManagerImpl> userDataManagerImplProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  /**
   * Unscoped factory read only through imageStorageProviderProvider, so the user image service
   * gets one cached CloudinaryImageStorageProvider.
   */
  private Provider<CloudinaryImageStorageProvider> cloudinaryImageStorageProviderImplProvider;

  private Provider<ImageStorageProvider> imageStorageProviderProvider;

  private Provider<UserImageServiceImpl> userImageServiceImplProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<OttApi> retrofitOttApiProvider;

  private Provider<OttApi> ottApiProvider;

  private Provider<OttNetworkingImpl> ottNetworkingImplProvider;

  private Provider<OttNetworking> ottNetworkingProvider;

  private Provider<OttDataManagerImpl> ottDataManagerImplProvider;

  private Provider<OttDataManager> ottDataManagerProvider;

  private Provider<UserCreationServiceImpl> userCreationServiceImplProvider;

  private Provider<UserCreationService> userCreationServiceProvider;

  private Provider<OverviewServiceImpl> overviewServiceImplProvider;

  private Provider<OverviewService> overviewServiceProvider;

  private Provider<PlaceMatcherServiceImpl> placeMatcherServiceImplProvider;

  private Provider<PlaceMatcherService> placeMatcherServiceProvider;

  private Provider<EditUserServiceImpl> editUserServiceImplProvider;

  private Provider<EditUserService> editUserServiceProvider;

  private Provider<HistoryApi> retrofitHistoryApiProvider;

  private Provider<HistoryApi> historyApiProvider;

  /**
   * Geocoder and GeocodeUtil are unscoped; the cached history networking takes one GeocodeUtil on
   * its single build.
   */
  private Provider<Geocoder> geocoderProvider;

  private Provider<GeocodeUtil> geocodeUtilProvider;

  private Provider<HistoryNetworkingImpl> historyNetworkingImplProvider;

  private Provider<HistoryNetworking> historyNetworkingProvider;

  private Provider<HistoryDataManagerImpl> historyDataManagerImplProvider;

  private Provider<HistoryDataManager> historyDataManagerProvider;

  private Provider<HistoryServiceImpl> historyServiceImplProvider;

  private Provider<HistoryService> historyServiceProvider;

  private Provider<LocateAbilityServiceImpl> locateAbilityServiceImplProvider;

  private Provider<LocateAbilityService> locateAbilityServiceProvider;

  private Provider<FilterSortUserServiceImpl> filterSortUserServiceImplProvider;

  private Provider<FilterSortUserService> filterSortUserServiceProvider;

  private Provider<DataChangedListenerServiceImpl> dataChangedListenerServiceImplProvider;

  private Provider<DataChangedListenerService> dataChangedListenerServiceProvider;

  private Provider<CurrentUserPropertiesServiceImpl> currentUserPropertiesServiceImplProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<BatteryServiceImpl> batteryServiceImplProvider;

  private Provider<BatteryService> batteryServiceProvider;

  /**
   * Two fields, two interface types, one object: the service provider wraps the store provider, so
   * dismissed-access reads through either name hit the same store.
   */
  private Provider<DismissedAccessDetailStore> dismissedAccessDetailStoreProvider;

  private Provider<DismissedAccessDetailService> dismissedAccessDetailServiceProvider;

  /**
   * Same sharing as the dismissed access detail pair: the service field caches over the cached
   * store, yielding one object for both types.
   */
  private Provider<ChildDashboardPreferencesStore> childDashboardPreferencesStoreProvider;

  private Provider<ChildDashboardPreferencesService> childDashboardPreferencesServiceProvider;

  /**
   * Cached, so the receiver registrar works with a single ReceiversProvider.
   */
  private Provider<ReceiversProvider> receiversProviderProvider;

  private Provider<ReceiverRegistrarImpl> receiverRegistrarImplProvider;

  private Provider<ReceiverRegistrar> receiverRegistrarProvider;

  private Provider<ControlsApi> retrofitControlsApiProvider;

  private Provider<ControlsApi> controlsApiProvider;

  private Provider<PoliciesApi> retrofitPoliciesApiProvider;

  private Provider<PoliciesApi> policiesApiProvider;

  private Provider<ControlsNetworkingImpl> controlsNetworkingImplProvider;

  private Provider<ControlsNetworking> controlsNetworkingProvider;

  private Provider<ControlsDataManagerImpl> controlsDataManagerImplProvider;

  private Provider<ControlsDataManager> controlsDataManagerProvider;

  private Provider<OnboardingServiceImpl> onboardingServiceImplProvider;

  private Provider<OnboardingService> onboardingServiceProvider;

  private Provider<PauseInternetServiceImpl> pauseInternetServiceImplProvider;

  private Provider<PauseInternetService> pauseInternetServiceProvider;

  /**
   * Private, so create() is the only way in, and it always passes a filled builder.
   */
  private DaggerServicesComponent(Builder builder) {
    // Java asserts only run when the VM enables them; without that a null builder would pass here
    // and fail on the first module read in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Because the builder is new, every null check here succeeds and each of the eleven modules is
   * created with its no-argument constructor; nothing is configured from outside before initialize
   * runs.
   */
  public static ServicesComponent create() {
      Builder builder = new Builder();
      if (builder.dataStoresModule == null) {
        builder.dataStoresModule = new DataStoresModule();
      }
      if (builder.gsonModule == null) {
        builder.gsonModule = new GsonModule();
      }
      if (builder.retrofitApiModule == null) {
        builder.retrofitApiModule = new RetrofitApiModule();
      }
      if (builder.apiModule == null) {
        builder.apiModule = new ApiModule();
      }
      if (builder.contextModule == null) {
        builder.contextModule = new ContextModule();
      }
      if (builder.pubSubModule == null) {
        builder.pubSubModule = new PubSubModule();
      }
      if (builder.pubNubSubscribeProvider == null) {
        builder.pubNubSubscribeProvider = new PubNubSubscribeProvider();
      }
      if (builder.locationModule == null) {
        builder.locationModule = new LocationModule();
      }
      if (builder.notificationModule == null) {
        builder.notificationModule = new NotificationModule();
      }
      if (builder.servicesModule == null) {
        builder.servicesModule = new ServicesModule();
      }
      if (builder.geocoderModule == null) {
        builder.geocoderModule = new GeocoderModule();
      }
    return new DaggerServicesComponent(builder);
  }

  /**
   * Runs top to bottom once. A factory keeps the Provider references it is given, so any provider
   * a factory takes must already be assigned on an earlier line; moving a step above its
   * dependency would hand the factory a null that only fails when the object is first requested.
   * Only wrappers and factories are made here; services are constructed lazily on the first get()
   * that reaches them.
   */
  private void initialize(final Builder builder) {
    // The data store comes first since stores, networking classes and data managers further down
    // all take it.
    this.dataStoreProvider = DoubleCheck.provider(
        DataStoresModule_DataStoreFactory.create(builder.dataStoresModule));
    this.currentGroupStoreImplProvider =
        CurrentGroupStoreImpl_Factory.create(dataStoreProvider);
    // The raw cast lets a Provider<CurrentGroupStoreImpl> stand as Provider<CurrentGroupStore>;
    // the compiler does not check it, so it holds only as long as the implementation really is of
    // the interface type, otherwise the failure surfaces as ClassCastException in the caller.
    this.currentGroupStoreProvider =
        DoubleCheck.provider((Provider) currentGroupStoreImplProvider);
    this.tokensStoreImplProvider =
        TokensStoreImpl_Factory.create(dataStoreProvider);
    this.tokensStoreProvider =
        DoubleCheck.provider((Provider) tokensStoreImplProvider);
    // Gson must be set before Retrofit, which is built from it.
    this.gsonProvider =
        DoubleCheck.provider(GsonModule_GetGsonFactory.create(builder.gsonModule));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitApiModule_RetrofitFactory.create(builder.retrofitApiModule, gsonProvider));
    // Each API is built in two cached steps: the Retrofit proxy first, then ApiModule given that
    // proxy, which is why retrofitProvider is needed before any API.
    this.retrofitTokensApiProvider =
        DoubleCheck.provider(RetrofitApiModule_TokensApiFactory.create(retrofitProvider));
    this.tokensApiProvider =
        DoubleCheck.provider(
            ApiModule_TokensApiFactory.create(builder.apiModule, retrofitTokensApiProvider));
    // The validator's factory takes no constructor arguments; the members injector is what carries
    // the tokens store and tokens API into it, so both of those providers must already exist.
    this.accessTokenValidatorMembersInjector =
        AccessTokenValidatorImpl_MembersInjector.create(tokensStoreProvider, tokensApiProvider);
    this.accessTokenValidatorImplProvider =
        AccessTokenValidatorImpl_Factory.create(accessTokenValidatorMembersInjector);
    // Caching the interface provider means construction plus member injection runs once per
    // component, and every networking class checks tokens through the same validator.
    this.accessTokenValidatorProvider =
        DoubleCheck.provider((Provider) accessTokenValidatorImplProvider);
    this.retrofitOverviewApiProvider =
        DoubleCheck.provider(RetrofitApiModule_OverviewApiFactory.create(retrofitProvider));
    this.overviewApiProvider =
        DoubleCheck.provider(
            ApiModule_OverviewApiFactory.create(builder.apiModule, retrofitOverviewApiProvider));
    // Overview networking reads the validator, the overview API, the data store and the current
    // group store. ConverterFactory_Factory.create() is passed fresh at each use site and is not
    // wrapped in DoubleCheck, so any sharing of converters is left to that factory itself.
    this.overviewNetworkingImplProvider =
        OverviewNetworkingImpl_Factory.create(
            accessTokenValidatorProvider,
            overviewApiProvider,
            ConverterFactory_Factory.create(),
            dataStoreProvider,
            currentGroupStoreProvider);
    this.overviewNetworkingProvider =
        DoubleCheck.provider((Provider) overviewNetworkingImplProvider);
    // The overview data manager is the hub of the graph: the current group and current user data
    // managers, last known location services, event publisher, presence and event subscribers,
    // image storage, overview service and locate ability service all take this cached instance.
    this.overviewDataManagerImplProvider =
        OverviewDataManagerImpl_Factory.create(overviewNetworkingProvider, dataStoreProvider);
    this.overviewDataManagerProvider =
        DoubleCheck.provider((Provider) overviewDataManagerImplProvider);
    // The current group data manager joins the current group store with the overview data manager;
    // the current user data manager below follows the same shape with the current user store.
    this.currentGroupDataManagerImplProvider =
        CurrentGroupDataManagerImpl_Factory.create(
            currentGroupStoreProvider, overviewDataManagerProvider);
    this.currentGroupDataManagerProvider =
        DoubleCheck.provider((Provider) currentGroupDataManagerImplProvider);
    this.currentUserStoreImplProvider =
        CurrentUserStoreImpl_Factory.create(dataStoreProvider);
    this.currentUserStoreProvider =
        DoubleCheck.provider((Provider) currentUserStoreImplProvider);
    this.currentUserDataManagerImplProvider =
        CurrentUserDataManagerImpl_Factory.create(
            currentUserStoreProvider, overviewDataManagerProvider);
    this.currentUserDataManagerProvider =
        DoubleCheck.provider((Provider) currentUserDataManagerImplProvider);
    // Needs both data managers, so it can only be created after them.
    this.currentGroupAndUserServiceImplProvider =
        CurrentGroupAndUserServiceImpl_Factory.create(
            currentGroupDataManagerProvider, currentUserDataManagerProvider);
    this.currentGroupAndUserServiceProvider =
        DoubleCheck.provider((Provider) currentGroupAndUserServiceImplProvider);
    // Admin info comes from the data store alone; the admin service then adds the current group
    // and user view.
    this.adminInfoDataManagerImplProvider =
        AdminInfoDataManagerImpl_Factory.create(dataStoreProvider);
    this.adminInfoDataManagerProvider =
        DoubleCheck.provider((Provider) adminInfoDataManagerImplProvider);
    this.adminServiceImplProvider =
        AdminServiceImpl_Factory.create(
            currentGroupAndUserServiceProvider, adminInfoDataManagerProvider);
    // Cached admin service later consulted by the location stream controller, login state,
    // location publisher and geofence publisher.
    this.adminServiceProvider = DoubleCheck.provider((Provider) adminServiceImplProvider);
    // The activation, auth, me and groups APIs are prepared together because authentication
    // networking needs all four; me and groups APIs are reused later by notification settings and
    // groups networking.
    this.retrofitActivationApiProvider =
        DoubleCheck.provider(RetrofitApiModule_ActivationApiFactory.create(retrofitProvider));
    this.activationApiProvider =
        DoubleCheck.provider((Provider) ApiModule_ActivationApiFactory.create(
                builder.apiModule, retrofitActivationApiProvider));
    this.retrofitAuthApiProvider =
        DoubleCheck.provider(RetrofitApiModule_AuthApiFactory.create(retrofitProvider));
    this.authApiProvider =
        DoubleCheck.provider(
            ApiModule_AuthApiFactory.create(builder.apiModule, retrofitAuthApiProvider));
    this.retrofitMeApiProvider =
        DoubleCheck.provider(RetrofitApiModule_MeApiFactory.create(retrofitProvider));
    this.meApiProvider =
        DoubleCheck.provider(ApiModule_MeApiFactory.create(builder.apiModule, retrofitMeApiProvider));
    this.retrofitGroupsApiProvider =
        DoubleCheck.provider(RetrofitApiModule_GroupsApiFactory.create(retrofitProvider));
    this.groupsApiProvider =
        DoubleCheck.provider(
            ApiModule_GroupsApiFactory.create(builder.apiModule, retrofitGroupsApiProvider));
    // Here the implementation provider itself is wrapped in DoubleCheck and the interface field
    // below is that same wrapper under a cast, unlike the earlier pairs where a separate
    // DoubleCheck sits over an unscoped impl factory; both shapes give one instance. It takes the
    // tokens store directly rather than an AccessTokenValidator.
    this.authenticationNetworkingImplProvider =
        DoubleCheck.provider((Provider) AuthenticationNetworkingImpl_Factory.create(
                activationApiProvider,
                authApiProvider,
                meApiProvider,
                groupsApiProvider,
                tokensStoreProvider,
                ConverterFactory_Factory.create(),
                dataStoreProvider));
    this.authenticationNetworkingProvider = (Provider) authenticationNetworkingImplProvider;
    // Besides the networking, the authentication data manager gets both current stores and the
    // data store, the same instances the current group and user data managers use.
    this.authenticationDataManagerImplProvider =
        AuthenticationDataManagerImpl_Factory.create(
            authenticationNetworkingProvider,
            currentGroupStoreProvider,
            currentUserStoreProvider,
            dataStoreProvider);
    this.authenticationDataManagerProvider =
        DoubleCheck.provider((Provider) authenticationDataManagerImplProvider);
    // The permission state provider is unscoped and built from a fresh context read; the cached
    // LocationStreamControllerImpl keeps whichever one it got on its single build.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.permissionStateProviderProvider = PermissionStateProvider_Factory.create(contextProvider);
    this.locationStreamControllerImplProvider =
        LocationStreamControllerImpl_Factory.create(
            contextProvider, adminServiceProvider, permissionStateProviderProvider);
    this.locationStreamControllerProvider =
        DoubleCheck.provider((Provider) locationStreamControllerImplProvider);
    // The deep link store is cached, and wrapping that cached provider again for
    // DeepLinkParamsService adds no second instance, so deep link parameters read through the
    // service are the store's own state.
    this.deepLinkStoreImplProvider = DeepLinkStoreImpl_Factory.create(dataStoreProvider);
    this.deepLinkStoreProvider = DoubleCheck.provider((Provider) deepLinkStoreImplProvider);
    this.deepLinkParamsServiceProvider = DoubleCheck.provider((Provider) deepLinkStoreProvider);
    // FacebookAuthHelper_Factory.create() is not cached here, but since the authentication service
    // itself is cached below, its helper is obtained only once per component.
    this.authenticationServiceImplProvider =
        AuthenticationServiceImpl_Factory.create(
            authenticationDataManagerProvider,
            locationStreamControllerProvider,
            deepLinkParamsServiceProvider,
            FacebookAuthHelper_Factory.create());
    this.authenticationServiceProvider =
        DoubleCheck.provider((Provider) authenticationServiceImplProvider);
    // Login state looks at the tokens store and the admin service, both already cached above.
    this.loginStateServiceImplProvider =
        LoginStateServiceImpl_Factory.create(tokensStoreProvider, adminServiceProvider);
    this.loginStateServiceProvider = DoubleCheck.provider((Provider) loginStateServiceImplProvider);
    // The last known location service reads the overview data manager; the local device location
    // service then combines it with the current group and user data managers.
    this.lastKnownLocationServiceImplProvider =
        LastKnownLocationServiceImpl_Factory.create(overviewDataManagerProvider);
    this.lastKnownLocationServiceProvider =
        DoubleCheck.provider((Provider) lastKnownLocationServiceImplProvider);
    this.localDeviceLocationServiceImplProvider =
        LocalDeviceLocationServiceImpl_Factory.create(
            currentGroupDataManagerProvider, currentUserDataManagerProvider, lastKnownLocationServiceProvider);
    this.localDeviceLocationServiceProvider =
        DoubleCheck.provider((Provider) localDeviceLocationServiceImplProvider);
    this.lastKnownLocationSettingsServiceImplProvider =
        LastKnownLocationSettingsServiceImpl_Factory.create(
            overviewDataManagerProvider, currentGroupAndUserServiceProvider);
    this.lastKnownLocationSettingsServiceProvider =
        DoubleCheck.provider((Provider) lastKnownLocationSettingsServiceImplProvider);
    // MembersInjectors.noOp() means no field injection happens after construction; every
    // dependency of this service comes through the listed constructor arguments. The same holds
    // for each later factory given noOp().
    this.localDeviceLocationStateServiceImplProvider =
        LocalDeviceLocationStateServiceImpl_Factory.create(
            MembersInjectors.<LocalDeviceLocationStateServiceImpl>noOp(),
            currentGroupDataManagerProvider,
            currentUserDataManagerProvider,
            lastKnownLocationSettingsServiceProvider);
    this.localDeviceLocationStateServiceProvider = DoubleCheck.provider((Provider)
        localDeviceLocationStateServiceImplProvider);
    // Groups networking reuses the groups API already built for authentication; the data manager
    // pairs it with the groups store, and GroupService is built on the data manager alone.
    this.groupsNetworkingImplProvider =
        GroupsNetworkingImpl_Factory.create(
            accessTokenValidatorProvider,
            groupsApiProvider,
            ConverterFactory_Factory.create(),
            dataStoreProvider);
    this.groupsNetworkingProvider =
        DoubleCheck.provider((Provider) groupsNetworkingImplProvider);
    this.groupsStoreImplProvider = GroupsStoreImpl_Factory.create(dataStoreProvider);
    this.groupsStoreProvider = DoubleCheck.provider((Provider) groupsStoreImplProvider);
    this.groupsDataManagerImplProvider =
        GroupsDataManagerImpl_Factory.create(groupsNetworkingProvider, groupsStoreProvider);
    this.groupsDataManagerProvider =
        DoubleCheck.provider((Provider) groupsDataManagerImplProvider);
    this.groupServiceImplProvider = GroupServiceImpl_Factory.create(groupsDataManagerProvider);
    // The cached group service is reused by the geofence popup notification and the place matcher.
    this.groupServiceProvider = DoubleCheck.provider((Provider) groupServiceImplProvider);
    // None of these three steps is cached: each get() on the synchronized subscriber runs the
    // PubSubModule method and builds a new PubNubProxy and PubNubSynchronizedSubscriber around its
    // result.
    this.pubNubProvider = (Provider) PubSubModule_ActualPubnubFactory.create(builder.pubSubModule);
    this.pubNubProxyProvider = PubNubProxy_Factory.create(pubNubProvider);
    this.iPubNubProvider = (Provider) pubNubProxyProvider;
    this.pubNubSynchronizedSubscriberProvider =
        PubNubSynchronizedSubscriber_Factory.create(
            dagger.internal.MembersInjectors.<PubNubSynchronizedSubscriber>noOp(), iPubNubProvider);
    this.pubSubSynchronizedSubscriberProvider =
        (Provider) pubNubSynchronizedSubscriberProvider;
    // Unscoped gateway factory; the two DoubleCheck wrappers below each call it once, giving two
    // separate PubNubGateway objects.
    this.pubNubGatewayProvider =
        PubNubGateway_Factory.create(pubSubSynchronizedSubscriberProvider);
    // pubSubGatewayProvider and publisherPubSubGatewayProvider are independent caches, so the
    // event publisher receives two different gateways; merging them into one wrapper would make
    // publishing and subscribing share a single gateway and its subscriber.
    this.pubSubGatewayProvider = DoubleCheck.provider((Provider) pubNubGatewayProvider);
    this.publisherPubSubGatewayProvider = DoubleCheck.provider((Provider) pubNubGatewayProvider);
    // The event publisher is the common outlet for the location, location state, place, geofence
    // and battery services.
    this.eventPublisherImplProvider =
        EventPublisherImpl_Factory.create(
            pubSubGatewayProvider,
            (Provider) publisherPubSubGatewayProvider,
            overviewDataManagerProvider,
            ConverterFactory_Factory.create());
    this.eventPublisherProvider = DoubleCheck.provider((Provider) eventPublisherImplProvider);
    // Presence listens on the subscriber-side gateway and reads the overview data manager; both
    // the location publisher and the event subscriber use this cached instance.
    this.presenceSubscriberImplProvider =
        PresenceSubscriberImpl_Factory.create(pubSubGatewayProvider, overviewDataManagerProvider);
    this.presenceSubscriberProvider =
        DoubleCheck.provider((Provider) presenceSubscriberImplProvider);
    // The location publisher needs the event publisher, presence, current group and user, stream
    // controller and admin service, so it is created only after all of them.
    this.locationPublisherServiceImplProvider =
        LocationPublisherServiceImpl_Factory.create(
            eventPublisherProvider,
            presenceSubscriberProvider,
            currentGroupAndUserServiceProvider,
            locationStreamControllerProvider,
            adminServiceProvider);
    this.locationPublisherServiceProvider =
        DoubleCheck.provider((Provider) locationPublisherServiceImplProvider);
    // PubNubSubscribeProvider receives the cached subscriber-side gateway and its result is cached
    // again, so the connection helper and the event subscriber see one gateway.
    this.subscribeGatewayProvider =
        DoubleCheck.provider(
            (Provider) PubNubSubscribeProvider_GetGatewayFactory.create(
                builder.pubNubSubscribeProvider, pubSubGatewayProvider));
    // The connection helper is given only the subscribe gateway; the event message listener below
    // takes it together with the current user data manager and a converter factory.
    this.connectionHelperProvider =
        ConnectionHelper_Factory.create(subscribeGatewayProvider);
    // ConnectionHelper is unscoped; EventSubscriberImpl is cached, so it is built once per
    // component through it. EventMessageListener is cached: the one EventSubscriberImpl listens
    // with is the one the push service registers again after a token refresh.
    this.eventMessageListenerProvider =
        DoubleCheck.provider(EventMessageListener_Factory.create(
            dagger.internal.MembersInjectors.<EventMessageListener>noOp(),
            connectionHelperProvider,
            currentUserDataManagerProvider,
            ConverterFactory_Factory.create()));
    // The event subscriber combines the subscribe gateway, presence, the overview data manager and
    // the cached message listener; the location subscription, location state subscriber, geofence
    // subscriber, data changed listener and battery services all listen through this single cached
    // instance.
    this.eventSubscriberImplProvider =
        EventSubscriberImpl_Factory.create(
            subscribeGatewayProvider,
            presenceSubscriberProvider,
            overviewDataManagerProvider,
            eventMessageListenerProvider);
    this.eventSubscriberProvider = DoubleCheck.provider((Provider) eventSubscriberImplProvider);
    // The subscription implementation factory is unscoped and only handed to LocationModule's bind
    // factory; the DoubleCheck around the module's result is what makes one
    // LocationSubscriberService per component.
    this.locationSubscriptionServiceImplProvider =
        LocationSubscriptionServiceImpl_Factory.create(
            lastKnownLocationServiceProvider,
            currentUserDataManagerProvider,
            eventSubscriberProvider);
    this.locationSubscriberServiceProvider =
        DoubleCheck.provider(
            (Provider) LocationModule_BindLocationSubscriberServiceFactory.create(
                builder.locationModule, locationSubscriptionServiceImplProvider));
    // Location state publishing sends through the shared event publisher and reads the current
    // user and group data managers.
    this.locationStatePublisherServiceImplProvider =
        LocationStatePublisherServiceImpl_Factory.create(
            MembersInjectors.<LocationStatePublisherServiceImpl>noOp(),
            eventPublisherProvider,
            currentUserDataManagerProvider,
            currentGroupDataManagerProvider);
    this.locationStatePublisherServiceProvider =
        DoubleCheck.provider((Provider) locationStatePublisherServiceImplProvider);
    // Location state subscription mirrors it on the receiving side, with the last known location
    // settings service and the combined current group and user service.
    this.locationStateSubscriberServiceImplProvider =
        LocationStateSubscriberServiceImpl_Factory.create(
            MembersInjectors.<LocationStateSubscriberServiceImpl>noOp(),
            eventSubscriberProvider,
            lastKnownLocationSettingsServiceProvider,
            currentGroupAndUserServiceProvider);
    this.locationStateSubscriberServiceProvider =
        DoubleCheck.provider((Provider) locationStateSubscriberServiceImplProvider);
    // Notification settings networking talks to the me API and uses the cached Gson directly
    // besides the converter factory and data store.
    this.placeNotificationSettingsNetworkingImplProvider =
        PlaceNotificationSettingsNetworkingImpl_Factory.create(
            accessTokenValidatorProvider,
            dataStoreProvider,
            gsonProvider,
            ConverterFactory_Factory.create(),
            meApiProvider);
    this.placeNotificationSettingsNetworkingProvider =
        DoubleCheck.provider((Provider) placeNotificationSettingsNetworkingImplProvider);
    // Data manager and service for notification settings each take only the cached layer below,
    // plus the data store for the data manager.
    this.placeNotificationSettingsDataManagerImplProvider =
        PlaceNotificationSettingsDataManagerImpl_Factory.create(
            placeNotificationSettingsNetworkingProvider, dataStoreProvider);
    this.placeNotificationSettingsDataManagerProvider =
        DoubleCheck.provider((Provider) placeNotificationSettingsDataManagerImplProvider);
    this.placeNotificationSettingsServiceImplProvider =
        PlaceNotificationSettingsServiceImpl_Factory.create(
            placeNotificationSettingsDataManagerProvider);
    this.placeNotificationSettingsServiceProvider =
        DoubleCheck.provider((Provider) placeNotificationSettingsServiceImplProvider);
    this.analyticsServiceProvider =
        DoubleCheck.provider((Provider) AnalyticsServiceImpl_Factory.create());
    // ContextResourceProvider is unscoped and rebuilt from a fresh context read on each get(), and
    // the ResourceProvider field is the same unscoped provider under a cast, so resourceProvider()
    // returns a new object per call.
    this.contextResourceProviderProvider =
        ContextResourceProvider_Factory.create(contextProvider);
    this.resourceProviderProvider = (Provider) contextResourceProviderProvider;
    this.notificationManagerProvider =
        NotificationModule_NotificationManagerFactory.create(
            builder.notificationModule, contextProvider);
    // The user finder reads the current group data manager and the data store; its cached instance
    // is shared by both popup notifications and the user creation service.
    this.userFinderServiceImplProvider =
        UserFinderServiceImpl_Factory.create(currentGroupDataManagerProvider, dataStoreProvider);
    this.userFinderServiceProvider =
        DoubleCheck.provider((Provider) userFinderServiceImplProvider);
    // Notification channels are unscoped, so each popup notification build gets its own
    // NotificationChannels built from the resource provider and notification manager.
    this.notificationChannelsProvider =
        NotificationChannels_Factory.create(resourceProviderProvider, notificationManagerProvider);
    // The geofence popup takes context, resources, notification manager, group service, user
    // finder and channels; only the cached geofence subscriber asks for it, so one is built per
    // component.
    this.geofencePopupNotificationProvider =
        GeofencePopupNotification_Factory.create(
            MembersInjectors.<GeofencePopupNotification>noOp(),
            contextProvider,
            resourceProviderProvider,
            notificationManagerProvider,
            groupServiceProvider,
            userFinderServiceProvider,
            notificationChannelsProvider);
    // The geofence subscriber listens through the shared event subscriber and relies on
    // notification settings, analytics and the popup.
    this.geofenceSubscriberServiceImplProvider =
        GeofenceSubscriberServiceImpl_Factory.create(
            eventSubscriberProvider,
            placeNotificationSettingsServiceProvider,
            analyticsServiceProvider,
            geofencePopupNotificationProvider);
    this.geofenceSubscriberServiceProvider =
        DoubleCheck.provider((Provider) geofenceSubscriberServiceImplProvider);
    // Tamper popup takes the same kinds of arguments as the geofence popup, in a different order;
    // it has no cached consumer here, so each request builds it from scratch.
    this.tamperPopupNotificationProvider =
        TamperPopupNotification_Factory.create(
            MembersInjectors.<TamperPopupNotification>noOp(),
            contextProvider,
            resourceProviderProvider,
            notificationManagerProvider,
            notificationChannelsProvider,
            userFinderServiceProvider);
    // Devices and categories APIs have no consumer inside this graph; they are only returned by
    // devicesApi() and categoriesApi().
    this.retrofitDevicesApiProvider =
        DoubleCheck.provider(RetrofitApiModule_DevicesApiFactory.create(retrofitProvider));
    this.devicesApiProvider =
        DoubleCheck.provider(
            ApiModule_DevicesApiFactory.create(builder.apiModule, retrofitDevicesApiProvider));
    this.retrofitCategoriesApiProvider =
        DoubleCheck.provider(RetrofitApiModule_CategoriesApiFactory.create(retrofitProvider));
    this.categoriesApiProvider =
        DoubleCheck.provider(
            ApiModule_CategoriesApiFactory.create(builder.apiModule, retrofitCategoriesApiProvider));
    // Places networking, data manager and service form a chain; the place service also publishes
    // through the event publisher and reads the current group and user.
    this.retrofitPlacesApiProvider =
        DoubleCheck.provider(RetrofitApiModule_PlacesApiFactory.create(retrofitProvider));
    this.placesApiProvider =
        DoubleCheck.provider(
            ApiModule_PlacesApiFactory.create(builder.apiModule, retrofitPlacesApiProvider));
    this.placesNetworkingImplProvider =
        PlacesNetworkingImpl_Factory.create(
            accessTokenValidatorProvider,
            placesApiProvider,
            ConverterFactory_Factory.create(),
            dataStoreProvider);
    this.placesNetworkingProvider =
        DoubleCheck.provider((Provider) placesNetworkingImplProvider);
    this.placesDataManagerImplProvider =
        PlacesDataManagerImpl_Factory.create(placesNetworkingProvider, dataStoreProvider);
    this.placesDataManagerProvider =
        DoubleCheck.provider((Provider) placesDataManagerImplProvider);
    this.placeServiceImplProvider =
        PlaceServiceImpl_Factory.create(
            placesDataManagerProvider, eventPublisherProvider, currentGroupAndUserServiceProvider);
    this.placeServiceProvider = DoubleCheck.provider((Provider) placeServiceImplProvider);
    // The geofence event converter is unscoped and built on the cached place service; the cached
    // geofence publisher takes one on its single build.
    this.geofenceEventConverterProvider = GeofenceEventConverter_Factory.create(placeServiceProvider);
    // The geofence publisher needs the current group and user data managers, admin service, place
    // service, event publisher and the converter, so it can only be created after all of them.
    this.geofencePublisherServiceImplProvider =
        GeofencePublisherServiceImpl_Factory.create(
            currentGroupDataManagerProvider,
            currentUserDataManagerProvider,
            adminServiceProvider,
            placeServiceProvider,
            eventPublisherProvider,
            geofenceEventConverterProvider);
    this.geofencePublisherServiceProvider =
        DoubleCheck.provider((Provider) geofencePublisherServiceImplProvider);
    // The geofence event filter comes from ServicesModule given the context; it is cached and only
    // handed out by geofenceEventFilter().
    this.geofenceEventFilterProvider =
        DoubleCheck.provider(
            (Provider) ServicesModule_GeofenceEventFilterFactory.create(
                builder.servicesModule, contextProvider));
    this.retrofitUsersApiProvider =
        DoubleCheck.provider(RetrofitApiModule_UsersApiFactory.create(retrofitProvider));
    this.usersApiProvider =
        DoubleCheck.provider((Provider) ApiModule_UsersApiFactory.create(
                builder.apiModule, retrofitUsersApiProvider));
    // User networking takes the validator, data store and users API; the user data manager below
    // wraps only the networking.
    this.userNetworkingImplProvider =
        UserNetworkingImpl_Factory.create(
            accessTokenValidatorProvider, dataStoreProvider, usersApiProvider);
    this.userNetworkingProvider = DoubleCheck.provider((Provider) userNetworkingImplProvider);
    this.userDataManagerImplProvider = UserDataManagerImpl_Factory.create(userNetworkingProvider);
    this.userDataManagerProvider = DoubleCheck.provider((Provider) userDataManagerImplProvider);
    // Image storage is built on the overview data manager and cached through the interface field.
    this.cloudinaryImageStorageProviderImplProvider =
        CloudinaryImageStorageProvider_Factory.create(overviewDataManagerProvider);
    this.imageStorageProviderProvider =
        DoubleCheck.provider((Provider) cloudinaryImageStorageProviderImplProvider);
    // The user image service takes the users API directly in addition to the user data manager,
    // validator and image storage, so it can reach the API without going through the data manager.
    this.userImageServiceImplProvider =
        UserImageServiceImpl_Factory.create(
            usersApiProvider,
            userDataManagerProvider,
            accessTokenValidatorProvider,
            imageStorageProviderProvider);
    this.userImageServiceProvider =
        DoubleCheck.provider((Provider) userImageServiceImplProvider);
    this.retrofitOttApiProvider =
        DoubleCheck.provider(RetrofitApiModule_OttApiFactory.create(retrofitProvider));
    this.ottApiProvider =
        DoubleCheck.provider(ApiModule_OttApiFactory.create(builder.apiModule, retrofitOttApiProvider));
    // As with authentication networking, the OTT chain caches the implementation provider and
    // aliases the interface field to the same wrapper, down through the data manager and the user
    // creation service.
    this.ottNetworkingImplProvider =
        DoubleCheck.provider((Provider) OttNetworkingImpl_Factory.create(
                        accessTokenValidatorProvider,
                        ottApiProvider,
                        ConverterFactory_Factory.create(),
                        dataStoreProvider));
    this.ottNetworkingProvider = (Provider) ottNetworkingImplProvider;
    this.ottDataManagerImplProvider = DoubleCheck.provider((Provider) OttDataManagerImpl_Factory.create(ottNetworkingProvider));
    this.ottDataManagerProvider = (Provider) ottDataManagerImplProvider;
    // User creation combines the current group and user service, the user finder and the OTT data
    // manager.
    this.userCreationServiceImplProvider =
        DoubleCheck.provider((Provider) UserCreationServiceImpl_Factory.create(
                currentGroupAndUserServiceProvider, userFinderServiceProvider, ottDataManagerProvider));
    this.userCreationServiceProvider = (Provider) userCreationServiceImplProvider;
    // The overview service wraps only the shared overview data manager.
    this.overviewServiceImplProvider =
        OverviewServiceImpl_Factory.create(overviewDataManagerProvider);
    this.overviewServiceProvider = DoubleCheck.provider((Provider) overviewServiceImplProvider);
    // Place matching joins the cached place and group services.
    this.placeMatcherServiceImplProvider =
        PlaceMatcherServiceImpl_Factory.create(placeServiceProvider, groupServiceProvider);
    this.placeMatcherServiceProvider =
        DoubleCheck.provider((Provider) placeMatcherServiceImplProvider);
    // Edit user shares the cached user data manager with the user image service.
    this.editUserServiceImplProvider = EditUserServiceImpl_Factory.create(userDataManagerProvider);
    this.editUserServiceProvider = DoubleCheck.provider((Provider) editUserServiceImplProvider);
    this.retrofitHistoryApiProvider =
        DoubleCheck.provider(RetrofitApiModule_HistoryApiFactory.create(retrofitProvider));
    this.historyApiProvider =
        DoubleCheck.provider(
            (Provider) ApiModule_HistoryApiFactory.create(
                builder.apiModule, retrofitHistoryApiProvider));
    // Geocoder and GeocodeUtil are unscoped; the cached history networking receives one
    // GeocodeUtil on its single build.
    this.geocoderProvider =
        GeocoderModule_GeocoderFactory.create(builder.geocoderModule, contextProvider);
    this.geocodeUtilProvider = GeocodeUtil_Factory.create(geocoderProvider);
    // History networking adds GeocodeUtil to the usual validator, API, converter and data store
    // arguments; the data manager and service above it are cached.
    this.historyNetworkingImplProvider =
        HistoryNetworkingImpl_Factory.create(
            accessTokenValidatorProvider,
            historyApiProvider,
            ConverterFactory_Factory.create(),
            dataStoreProvider,
            geocodeUtilProvider);
    this.historyNetworkingProvider = DoubleCheck.provider((Provider) historyNetworkingImplProvider);
    this.historyDataManagerImplProvider =
        HistoryDataManagerImpl_Factory.create(historyNetworkingProvider, dataStoreProvider);
    this.historyDataManagerProvider = DoubleCheck.provider((Provider) historyDataManagerImplProvider);
    this.historyServiceImplProvider =
        HistoryServiceImpl_Factory.create(historyDataManagerProvider);
    this.historyServiceProvider = DoubleCheck.provider((Provider) historyServiceImplProvider);
    // Locate ability reads admin info and the overview data manager; the filter and sort user
    // service then uses it with the current group data manager.
    this.locateAbilityServiceImplProvider =
        LocateAbilityServiceImpl_Factory.create(adminInfoDataManagerProvider, overviewDataManagerProvider);
    this.locateAbilityServiceProvider = DoubleCheck.provider((Provider) locateAbilityServiceImplProvider);
    this.filterSortUserServiceImplProvider =
        FilterSortUserServiceImpl_Factory.create(
            locateAbilityServiceProvider, currentGroupDataManagerProvider);
    this.filterSortUserServiceProvider =
        DoubleCheck.provider((Provider) filterSortUserServiceImplProvider);
    // The data changed listener subscribes through the shared event subscriber.
    this.dataChangedListenerServiceImplProvider =
        DataChangedListenerServiceImpl_Factory.create(eventSubscriberProvider);
    this.dataChangedListenerServiceProvider =
        DoubleCheck.provider((Provider) dataChangedListenerServiceImplProvider);
    // Current user properties read only the data store.
    this.currentUserPropertiesServiceImplProvider =
        CurrentUserPropertiesServiceImpl_Factory.create(dataStoreProvider);
    this.currentUserPropertiesServiceProvider =
        DoubleCheck.provider((Provider) currentUserPropertiesServiceImplProvider);
    // The battery service both subscribes and publishes, through the shared event subscriber and
    // publisher.
    this.batteryServiceImplProvider =
        BatteryServiceImpl_Factory.create(
            currentGroupAndUserServiceProvider, eventSubscriberProvider, eventPublisherProvider);
    this.batteryServiceProvider = DoubleCheck.provider((Provider) batteryServiceImplProvider);
    // Both stores here come from getInstance() with no dependencies; each service field wraps its
    // cached store provider, so the service and store names return the same object.
    this.dismissedAccessDetailStoreProvider =
        DoubleCheck.provider((Provider) DismissedAccessDetailStoreImpl_Factory.getInstance());
    this.dismissedAccessDetailServiceProvider =
        DoubleCheck.provider((Provider) dismissedAccessDetailStoreProvider);
    this.childDashboardPreferencesStoreProvider =
        DoubleCheck.provider(
            (Provider) ChildDashboardPreferencesStoreImpl_Factory.getInstance());
    this.childDashboardPreferencesServiceProvider =
        DoubleCheck.provider((Provider) childDashboardPreferencesStoreProvider);
    // Receivers provider has no dependencies; the registrar is built on the cached provider and
    // cached itself.
    this.receiversProviderProvider =
        DoubleCheck.provider((Provider) ReceiversProviderImpl_Factory.create());
    this.receiverRegistrarImplProvider =
        ReceiverRegistrarImpl_Factory.create(receiversProviderProvider);
    this.receiverRegistrarProvider = DoubleCheck.provider((Provider) receiverRegistrarImplProvider);
    // The controls and policies APIs are both needed by controls networking, which is why both are
    // prepared first.
    this.retrofitControlsApiProvider =
        DoubleCheck.provider((Provider) RetrofitApiModule_ControlsApiFactory.create(retrofitProvider));
    this.controlsApiProvider =
        DoubleCheck.provider((Provider) ApiModule_ControlsApiFactory.create(
                        builder.apiModule, retrofitControlsApiProvider));
    this.retrofitPoliciesApiProvider =
        DoubleCheck.provider((Provider) RetrofitApiModule_PoliciesApiFactory.create(retrofitProvider));
    this.policiesApiProvider =
        DoubleCheck.provider((Provider) ApiModule_PoliciesApiFactory.create(
                        builder.apiModule, retrofitPoliciesApiProvider));
    // Controls networking, its data manager and the onboarding and pause internet services use the
    // same pattern of a cached implementation provider with the interface field as a cast alias of
    // that wrapper.
    this.controlsNetworkingImplProvider =
        DoubleCheck.provider((Provider) ControlsNetworkingImpl_Factory.create(
                        accessTokenValidatorProvider,
                        controlsApiProvider,
                        policiesApiProvider,
                        ConverterFactory_Factory.create(),
                        dataStoreProvider));
    this.controlsNetworkingProvider = (Provider) controlsNetworkingImplProvider;
    this.controlsDataManagerImplProvider =
        DoubleCheck.provider((Provider) ControlsDataManagerImpl_Factory.create(controlsNetworkingProvider));
    this.controlsDataManagerProvider = (Provider) controlsDataManagerImplProvider;
    // Onboarding and pause internet both take the current group data manager and the shared
    // controls data manager, so they see the same controls state.
    this.onboardingServiceImplProvider =
        DoubleCheck.provider((Provider) OnboardingServiceImpl_Factory.create(
                        currentGroupDataManagerProvider, controlsDataManagerProvider));
    this.onboardingServiceProvider = (Provider) onboardingServiceImplProvider;
    this.pauseInternetServiceImplProvider =
        DoubleCheck.provider(
            (Provider) PauseInternetServiceImpl_Factory.create(
                        currentGroupDataManagerProvider, controlsDataManagerProvider));
    this.pauseInternetServiceProvider = (Provider) pauseInternetServiceImplProvider;
  }

  /**
   * Every accessor returns get() on one provider field. For cached bindings each call on this
   * component yields the same object, and the first call also builds any cached dependencies not
   * yet built.
   */
  @Override
  public final AdminService adminService() {
    return adminServiceProvider.get();
  }

  @Override
  public final AuthenticationService authenticationService() {
    // Returns the cached authentication service, whose first build pulls in authentication
    // networking, the location stream controller and the deep link store.
    return authenticationServiceProvider.get();
  }

  @Override
  public final LoginStateService loginStateService() {
    return loginStateServiceProvider.get();
  }

  @Override
  public final LocalDeviceLocationService localDeviceLocationService() {
    return localDeviceLocationServiceProvider.get();
  }

  @Override
  public final LocalDeviceLocationStateService localDeviceLocationStateService() {
    return localDeviceLocationStateServiceProvider.get();
  }

  @Override
  public final GroupService groupService() {
    return groupServiceProvider.get();
  }

  @Override
  public final CurrentGroupAndUserService currentGroupAndUserService() {
    // Returns the same instance handed to the admin, place, battery and other services above.
    return currentGroupAndUserServiceProvider.get();
  }

  @Override
  public final LocationStreamController locationStreamController() {
    return locationStreamControllerProvider.get();
  }

  @Override
  public final LocationPublisherService locationPublisherService() {
    return locationPublisherServiceProvider.get();
  }

  @Override
  public final LocationSubscriberService locationSubscriberService() {
    // Returns the object LocationModule's bind method produced, cached once per component.
    return locationSubscriberServiceProvider.get();
  }

  @Override
  public final LocationStatePublisherService locationStatePublisherService() {
    return locationStatePublisherServiceProvider.get();
  }

  @Override
  public final LocationStateSubscriberService locationStateSubscriberService() {
    return locationStateSubscriberServiceProvider.get();
  }

  @Override
  public final GeofenceSubscriberService geofenceSubscriberService() {
    return geofenceSubscriberServiceProvider.get();
  }

  @Override
  public final GeofencePublisherService geofencePublisherService() {
    return geofencePublisherServiceProvider.get();
  }

  /**
   * The returned validator already has its tokens store and tokens API set by the members
   * injector.
   */
  @Override
  public final AccessTokenValidator accessTokenValidator() {
    return accessTokenValidatorProvider.get();
  }

  /**
   * Same overview data manager that most of the graph is built on.
   */
  @Override
  public final OverviewDataManager overviewDataManager() {
    return overviewDataManagerProvider.get();
  }

  /**
   * Returns the cached listener that the event subscriber was built with.
   */
  @Override
  public final EventMessageListener eventMessageListener() {
    return eventMessageListenerProvider.get();
  }

  /**
   * Returns the ApiModule result, not the bare Retrofit proxy held in retrofitDevicesApiProvider.
   */
  @Override
  public final DevicesApi devicesApi() {
    return devicesApiProvider.get();
  }

  /**
   * Not cached, so each call builds a new TamperPopupNotification with a new NotificationChannels.
   */
  @Override
  public final TamperPopupNotification tamperPopupNotification() {
    return tamperPopupNotificationProvider.get();
  }

  @Override
  public final CategoriesApi categoriesApi() {
    return categoriesApiProvider.get();
  }

  @Override
  public final PoliciesApi policiesApi() {
    return policiesApiProvider.get();
  }

  /**
   * Same controls data manager the onboarding and pause internet services use.
   */
  @Override
  public final ControlsDataManager controlsDataManager() {
    return controlsDataManagerProvider.get();
  }

  @Override
  public final CurrentGroupDataManager currentGroupDataManager() {
    return currentGroupDataManagerProvider.get();
  }

  @Override
  public final OnboardingService onboardingService() {
    return onboardingServiceProvider.get();
  }

  /**
   * Not cached, so each call builds a new ContextResourceProvider.
   */
  @Override
  public final ResourceProvider resourceProvider() {
    return resourceProviderProvider.get();
  }

  @Override
  public final GeofenceEventFilter geofenceEventFilter() {
    // Cached filter built from ServicesModule on the first call.
    return geofenceEventFilterProvider.get();
  }

  @Override
  public final UserImageService userImageService() {
    return userImageServiceProvider.get();
  }

  @Override
  public final UserFinderService userFinderService() {
    return userFinderServiceProvider.get();
  }

  @Override
  public final UserCreationService userCreationService() {
    return userCreationServiceProvider.get();
  }

  @Override
  public final OverviewService overviewService() {
    return overviewServiceProvider.get();
  }

  @Override
  public final PlaceService placeService() {
    return placeServiceProvider.get();
  }

  @Override
  public final PlaceNotificationSettingsService placeNotificationSettingsService() {
    return placeNotificationSettingsServiceProvider.get();
  }

  @Override
  public final PlaceMatcherService placeMatcherService() {
    return placeMatcherServiceProvider.get();
  }

  @Override
  public final EditUserService editUserService() {
    return editUserServiceProvider.get();
  }

  @Override
  public final HistoryService historyService() {
    return historyServiceProvider.get();
  }

  @Override
  public final FilterSortUserService filterSortUserService() {
    return filterSortUserServiceProvider.get();
  }

  @Override
  public final LocateAbilityService locateAbilityService() {
    return locateAbilityServiceProvider.get();
  }

  @Override
  public final DataChangedListenerService dataChangedListenerService() {
    return dataChangedListenerServiceProvider.get();
  }

  @Override
  public final AnalyticsService analyticsService() {
    return analyticsServiceProvider.get();
  }

  @Override
  public final CurrentUserPropertiesService currentUserPropertiesService() {
    return currentUserPropertiesServiceProvider.get();
  }

  @Override
  public final BatteryService batteryService() {
    return batteryServiceProvider.get();
  }

  /**
   * Returns the same object that backs deepLinkStoreProvider.
   */
  @Override
  public final DeepLinkParamsService deepLinkParamsService() {
    return deepLinkParamsServiceProvider.get();
  }

  /**
   * Returns the same object that backs childDashboardPreferencesStoreProvider.
   */
  @Override
  public final ChildDashboardPreferencesService childDashboardPreferencesService() {
    return childDashboardPreferencesServiceProvider.get();
  }

  @Override
  public final ReceiverRegistrar receiverRegistrar() {
    return receiverRegistrarProvider.get();
  }

  @Override
  public final PauseInternetService pauseInternetService() {
    return pauseInternetServiceProvider.get();
  }

  /**
   * Holds one instance per module; create() fills every slot with a default, and with no setters
   * and a private constructor, create() is the only place a Builder is made and filled.
   */
  public static final class Builder {
    /**
     * Supplies the IDataStore that seeds the rest of the graph.
     */
    DataStoresModule dataStoresModule;

    GsonModule gsonModule;

    /**
     * Gives the Retrofit instance and the raw API proxies built from it.
     */
    RetrofitApiModule retrofitApiModule;

    /**
     * Handed to each ApiModule factory together with that API's Retrofit proxy.
     */
    ApiModule apiModule;

    /**
     * Source of the context used for permissions, the location stream controller, resources,
     * notifications, the geocoder and the geofence event filter.
     */
    ContextModule contextModule;

    NotificationModule notificationModule;

    /**
     * Supplies the PubNub client read, uncached, at the start of the pub/sub chain.
     */
    PubSubModule pubSubModule;

    /**
     * Turns the subscriber-side gateway into the subscribe gateway.
     */
    PubNubSubscribeProvider pubNubSubscribeProvider;

    /**
     * Decides the object served as LocationSubscriberService.
     */
    LocationModule locationModule;

    /**
     * Supplies the geofence event filter.
     */
    ServicesModule servicesModule;

    GeocoderModule geocoderModule;

    /**
     * Private, so only this component's create() builds a Builder.
     */
    private Builder() {}
  }
}
