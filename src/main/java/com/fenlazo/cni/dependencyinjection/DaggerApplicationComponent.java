package com.fenlazo.cni.dependencyinjection;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.cni.persistence.PersistenceManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.CachedManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager_Factory;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.app.RingApplication_MembersInjector;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.debug.ShakeHandler;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.locator.debugmenu.debug.impl.ShakeHandlerImpl_Factory;
import com.fenlazo.locator.presentation.base.ConductorActivity;
import com.fenlazo.locator.presentation.base.ConductorActivity_MembersInjector;
import com.fenlazo.locator.presentation.notification.TamperPopupNotification;
import com.fenlazo.ring.gateway.api.DevicesApi;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application component: ApplicationModule's bindings, the app-controls managers (built on the
 * locator services of {@link ServicesComponent}) and the dispatching injectors of activities and
 * fragments. DeviceManager, EnrollmentStateManager and DataStore are singletons of this component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider2;

  private MembersInjector<RingApplication> ringApplicationMembersInjector;

  private Provider<ShakeHandler> provideShakeHandlerProvider;

  private MembersInjector<ConductorActivity> conductorActivityMembersInjector;

  private Provider<Application> providesApplicationProvider;

  private Provider<DataStore> providesDataStoreProvider;

  private Provider<PersistenceManager> persistenceManagerProvider;

  private Provider<AccessTokenValidator> accessTokenValidatorProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<DevicesApi> devicesApiProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<OverviewDataManager> overviewDataManagerProvider;

  private Provider<TamperPopupNotification> tamperPopupNotificationProvider;

  private Provider<EnrollmentStateManager> enrollmentStateManagerProvider;

  private Provider<Set<CachedManager>> provideCachedManagersProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No activity or fragment of this component has an injector bound yet, so both maps are
    // empty and the dispatching injectors throw for any class asked of them.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>empty();

    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>empty();

    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    this.ringApplicationMembersInjector =
        RingApplication_MembersInjector.create(
            dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider2);

    this.provideShakeHandlerProvider =
        ApplicationModule_ProvideShakeHandlerFactory.create(
            builder.applicationModule, ShakeHandlerImpl_Factory.create());

    this.conductorActivityMembersInjector =
        ConductorActivity_MembersInjector.create(provideShakeHandlerProvider);

    this.providesApplicationProvider =
        ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule);

    this.providesDataStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDataStoreFactory.create(
                builder.applicationModule, providesApplicationProvider));

    this.persistenceManagerProvider = PersistenceManager_Factory.getInstance();

    this.accessTokenValidatorProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_accessTokenValidator(
            builder.servicesComponent);

    this.currentGroupAndUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
            builder.servicesComponent);

    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
            builder.servicesComponent);

    this.devicesApiProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_devicesApi(builder.servicesComponent);

    this.deviceManagerProvider =
        DoubleCheck.provider(
            DeviceManager_Factory.create(
                providesDataStoreProvider,
                persistenceManagerProvider,
                accessTokenValidatorProvider,
                currentGroupAndUserServiceProvider,
                userFinderServiceProvider,
                devicesApiProvider));

    this.overviewDataManagerProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_overviewDataManager(
            builder.servicesComponent);

    this.tamperPopupNotificationProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_tamperPopupNotification(
            builder.servicesComponent);

    this.enrollmentStateManagerProvider =
        DoubleCheck.provider(
            EnrollmentStateManager_Factory.create(
                deviceManagerProvider, overviewDataManagerProvider, tamperPopupNotificationProvider));

    this.provideCachedManagersProvider =
        ApplicationModule_ProvideCachedManagersFactory.create(
            builder.applicationModule, deviceManagerProvider);
  }

  @Override
  public void injectRingApplication(RingApplication application) {
    ringApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void injectConductorActivity(ConductorActivity conductorActivity) {
    conductorActivityMembersInjector.injectMembers(conductorActivity);
  }

  @Override
  public DeviceManager deviceManager() {
    return deviceManagerProvider.get();
  }

  @Override
  public EnrollmentStateManager enrollmentStateManager() {
    return enrollmentStateManagerProvider.get();
  }

  @Override
  public Set<CachedManager> cachedManagers() {
    return provideCachedManagersProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private ServicesComponent servicesComponent;

    private Builder() {}

    /**
     * The application module has no default: it must be handed in. Without a services component,
     * the process-wide one is used.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (servicesComponent == null) {
        this.servicesComponent = ServicesComponent.get();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder servicesComponent(ServicesComponent servicesComponent) {
      this.servicesComponent = Preconditions.checkNotNull(servicesComponent);
      return this;
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_accessTokenValidator
      implements Provider<AccessTokenValidator> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_accessTokenValidator(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AccessTokenValidator get() {
      return Preconditions.checkNotNull(
          servicesComponent.accessTokenValidator(),
          "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(),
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
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_devicesApi
      implements Provider<DevicesApi> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_devicesApi(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public DevicesApi get() {
      return Preconditions.checkNotNull(
          servicesComponent.devicesApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_overviewDataManager
      implements Provider<OverviewDataManager> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_overviewDataManager(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public OverviewDataManager get() {
      return Preconditions.checkNotNull(
          servicesComponent.overviewDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_tamperPopupNotification
      implements Provider<TamperPopupNotification> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_tamperPopupNotification(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public TamperPopupNotification get() {
      return Preconditions.checkNotNull(
          servicesComponent.tamperPopupNotification(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
