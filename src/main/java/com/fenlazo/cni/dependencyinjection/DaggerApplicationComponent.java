/*
 * Builds the application graph once, in initialize, by wiring Provider fields into factories;
 * objects are made only when get() is called on a provider. Locator services reach this graph
 * through small adapter providers that read the ServicesComponent held by the Builder, and
 * DoubleCheck wraps every provider that must hand out one instance per component. The activity
 * dispatching injector maps AppControlsActivity to a provider of fresh AppControlsInjectorBuilder
 * objects. Each built AppControlsInjectorImpl holds the app-controls screens' graph and makes a
 * new subcomponent on every call for screens that need a module of their own. Providers are passed
 * by value, so every field must be assigned before the first factory that takes it, or that
 * factory would receive null.
 */
package com.fenlazo.cni.dependencyinjection;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.bluelinelabs.conductor.Router;
import com.fenlazo.cni.contentfiltering.AppControlsActivity;
import com.fenlazo.cni.contentfiltering.AppControlsActivity_MembersInjector;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_ProvidesAssetIdFactory;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_ProvidesCategoryNameFactory;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_ProvidesDisplayNameFactory;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_ProvidesRouterFactory;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_ProvidesSourceFactory;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_ToolbarStateHandlerFactory;
import com.fenlazo.cni.contentfiltering.AppControlsConductorModule_UiStateHandlerFactory;
import com.fenlazo.cni.contentfiltering.AppControlsInjector;
import com.fenlazo.cni.contentfiltering.AppControlsPresenter;
import com.fenlazo.cni.contentfiltering.AppControlsPresenterImpl;
import com.fenlazo.cni.contentfiltering.AppControlsPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter_Factory;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.OnboardingHelper_Factory;
import com.fenlazo.cni.contentfiltering.models.BlockType;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingContract;
import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingController_Factory;
import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingPresenterImpl;
import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockContract;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockContract_Module_ProvideCategoryIdFactory;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockContract_Module_ProvidesPresenterFactory;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockContract_Module_ProvidesViewFactory;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockController_Factory;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeContract;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeContract_Module_ProvideCategoryIdFactory;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeContract_Module_ProvidesPresenterFactory;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeContract_Module_ProvidesViewFactory;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeController_Factory;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizePresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardContract;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController_Factory;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardInteractorImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardPresenterImpl;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeContract;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeController_Factory;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgePresenterImpl;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgePresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoContract;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoContract_Module_ProvidesMoreInfoTypeFactory;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoContract_Module_ProvidesPresenterFactory;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoContract_Module_ProvidesViewFactory;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoController;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoController_Factory;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoPresenterImpl;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairContract;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairContract_IncompleteModule_ProvideIncompleteFactory;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairController_Factory;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairIncompleteController_Factory;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingContract;
import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingController_Factory;
import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingPresenterImpl;
import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateContract;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateContract_Module_ProvidesPlatformFactory;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateContract_Module_ProvidesPresenterFactory;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateContract_Module_ProvidesViewFactory;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateController_Factory;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivatePresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupContract;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupController_Factory;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.tamper.AppControlsTamperContract;
import com.fenlazo.cni.contentfiltering.screens.tamper.AppControlsTamperController_Factory;
import com.fenlazo.cni.contentfiltering.screens.tamper.AppControlsTamperPresenterImpl;
import com.fenlazo.cni.contentfiltering.screens.tamper.AppControlsTamperPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.unenroll.AppControlsUnenrollContract;
import com.fenlazo.cni.contentfiltering.screens.unenroll.AppControlsUnenrollController_Factory;
import com.fenlazo.cni.contentfiltering.screens.unenroll.AppControlsUnenrollPresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AppControlsAddWebsiteContract;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AppControlsAddWebsiteController_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AppControlsAddWebsitePresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteContract;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteContract_Module_ProvidesBlockTypeFactory;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteContract_Module_ProvidesPresenterFactory;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteContract_Module_ProvidesViewFactory;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteController_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsitePresenterImpl_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesContract;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesContract_Module_ProvidesPresenterFactory;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesContract_Module_ProvidesViewFactory;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesContract_Module_ProvidesWebsitesViewEnumFactory;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesController_Factory;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesPresenterImpl_Factory;
import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.cni.persistence.PersistenceManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.CachedManager;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.ContentRestrictionManager;
import com.fenlazo.cni.retrofit.contentfiltering.ContentRestrictionManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentManager_Factory;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager_Factory;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.app.RingApplication_MembersInjector;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.bizlogic.debug.ShakeHandler;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.ring.gateway.model.Platform;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.locator.debugmenu.debug.impl.ShakeHandlerImpl_Factory;
import com.fenlazo.locator.presentation.base.ConductorActivity;
import com.fenlazo.locator.presentation.base.ConductorActivity_MembersInjector;
import com.fenlazo.locator.presentation.notification.TamperPopupNotification;
import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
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
  /**
   * Maps each activity class to a provider of its injector factory; only the activity dispatching
   * injector reads it.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Dispatches activity injection through the map above; RingApplication receives this provider
   * through its members injector.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Fragment counterpart of the activity map, built empty in initialize.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider2;

  /**
   * Fills a RingApplication with both dispatching injectors; used only by injectRingApplication.
   */
  private MembersInjector<RingApplication> ringApplicationMembersInjector;

  /**
   * Shake handler from the application module, passed only to ConductorActivity injection.
   */
  private Provider<ShakeHandler> provideShakeHandlerProvider;

  private MembersInjector<ConductorActivity> conductorActivityMembersInjector;

  /**
   * The Application from the module; its only consumer here is the DataStore provider.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Read by DeviceManager and by the dashboard interactor.
   */
  private Provider<DataStore> providesDataStoreProvider;

  /**
   * Shared input of DeviceManager and OnboardingHelper.
   */
  private Provider<PersistenceManager> persistenceManagerProvider;

  private Provider<AccessTokenValidator> accessTokenValidatorProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<DevicesApi> devicesApiProvider;

  /**
   * The most widely shared manager: EnrollmentStateManager, the cached-manager set,
   * EnrollmentManager and most app-controls presenters all take this one provider.
   */
  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<OverviewDataManager> overviewDataManagerProvider;

  private Provider<TamperPopupNotification> tamperPopupNotificationProvider;

  /**
   * Read by deviceManager's sibling accessor enrollmentStateManager() and by the app-controls and
   * dashboard presenters.
   */
  private Provider<EnrollmentStateManager> enrollmentStateManagerProvider;

  /**
   * Not memoized, so cachedManagers() asks the module for the set on every call.
   */
  private Provider<Set<CachedManager>> provideCachedManagersProvider;

  /**
   * Hands out a new AppControlsInjectorBuilder on every get(); it is the only entry in the
   * activity map.
   */
  private Provider<AppControlsInjector.Builder> appControlsInjectorBuilderProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<EditUserService> editUserServiceProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<OnboardingService> onboardingServiceProvider;

  private Provider<ControlsDataManager> controlsDataManagerProvider;

  private Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  private Provider<CategoriesApi> categoriesApiProvider;

  private Provider<PoliciesApi> policiesApiProvider;

  private Provider<ResourceProvider> resourceProvider;

  /**
   * Memoized; shared by the app-controls, enter-age, age-loading, block, customize and pair
   * presenters.
   */
  private Provider<OnboardingHelper> onboardingHelperProvider;

  /**
   * Memoized; read by PoliciesInteractor, the age-loading presenter, the dashboard interactor and
   * the block and customize presenters.
   */
  private Provider<CategoryManager> categoryManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing in this component makes its consumers share one
   * PoliciesInteractor.
   */
  private Provider<PoliciesInteractor> policiesInteractorProvider;

  /**
   * Memoized; among the screens only the age-loading presenter takes it.
   */
  private Provider<ContentRestrictionManager> contentRestrictionManagerProvider;

  /**
   * Memoized; read by the pairing and pair presenters.
   */
  private Provider<EnrollmentManager> enrollmentManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    // The constructor is private and reached only from Builder.build with that same builder, so
    // the assert holds; it is evaluated only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning covers the raw Provider casts that put providers into maps and factories
   * typed for a wider type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the activity map built next captures this field's value.
    this.appControlsInjectorBuilderProvider =
        new Provider<AppControlsInjector.Builder>() {
          @Override
          public AppControlsInjector.Builder get() {
            // A new builder on each get(), so a conductor module set on one builder is never seen
            // by a later caller.
            return new AppControlsInjectorBuilder();
          }
        };

    // AppControlsActivity is the one activity of this component with an injector; no fragment has
    // one, so that map is empty and its dispatching injector throws for any class asked of it.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(1)
            .put(AppControlsActivity.class, (Provider) appControlsInjectorBuilderProvider)
            .build();

    // Built from the map just above, which therefore has to exist first.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>empty();

    // Same dispatching wiring for fragments, over the empty map.
    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    // Takes both dispatching providers, which is why they are assigned before it.
    this.ringApplicationMembersInjector =
        RingApplication_MembersInjector.create(
            dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider2);

    // The module method receives the ShakeHandlerImpl factory as its input.
    this.provideShakeHandlerProvider =
        ApplicationModule_ProvideShakeHandlerFactory.create(
            builder.applicationModule, ShakeHandlerImpl_Factory.create());

    // ConductorActivity injection receives only the shake handler.
    this.conductorActivityMembersInjector =
        ConductorActivity_MembersInjector.create(provideShakeHandlerProvider);

    this.providesApplicationProvider =
        ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule);

    // DoubleCheck runs the module's DataStore method at most once per component; later get() calls
    // return that first result.
    this.providesDataStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDataStoreFactory.create(
                builder.applicationModule, providesApplicationProvider));

    // Taken from getInstance rather than create, with no DoubleCheck around it in this component.
    this.persistenceManagerProvider = PersistenceManager_Factory.getInstance();

    // The adapters read builder.servicesComponent, which build() has filled in before this runs,
    // so it is never null here.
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

    // All six inputs are assigned above; DoubleCheck keeps the first DeviceManager for the life of
    // the component.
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

    // Takes the memoized DeviceManager provider, so this manager and every other consumer share
    // one DeviceManager.
    this.enrollmentStateManagerProvider =
        DoubleCheck.provider(
            EnrollmentStateManager_Factory.create(
                deviceManagerProvider, overviewDataManagerProvider, tamperPopupNotificationProvider));

    // Each get() calls the module method again, with the shared DeviceManager provider as its only
    // input.
    this.provideCachedManagersProvider =
        ApplicationModule_ProvideCachedManagersFactory.create(
            builder.applicationModule, deviceManagerProvider);

    this.analyticsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(builder.servicesComponent);

    this.currentUserPropertiesServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentUserPropertiesService(
            builder.servicesComponent);

    this.editUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_editUserService(builder.servicesComponent);

    this.userImageServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(builder.servicesComponent);

    this.onboardingServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_onboardingService(builder.servicesComponent);

    this.controlsDataManagerProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_controlsDataManager(
            builder.servicesComponent);

    this.currentGroupDataManagerProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupDataManager(
            builder.servicesComponent);

    this.categoriesApiProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_categoriesApi(builder.servicesComponent);

    this.policiesApiProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_policiesApi(builder.servicesComponent);

    this.resourceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_resourceProvider(builder.servicesComponent);

    // Memoized, so the screens of every app-controls activity share one OnboardingHelper per
    // application component.
    this.onboardingHelperProvider =
        DoubleCheck.provider(
            OnboardingHelper_Factory.create(
                persistenceManagerProvider, analyticsServiceProvider, currentUserPropertiesServiceProvider));

    // Must be assigned before PoliciesInteractor, which captures this provider.
    this.categoryManagerProvider =
        DoubleCheck.provider(
            CategoryManager_Factory.create(
                accessTokenValidatorProvider, onboardingServiceProvider, categoriesApiProvider));

    // Each get() goes through the factory again, since no DoubleCheck wraps it.
    this.policiesInteractorProvider =
        PoliciesInteractor_Factory.create(
            currentGroupDataManagerProvider,
            controlsDataManagerProvider,
            analyticsServiceProvider,
            categoryManagerProvider);

    // Placed after PoliciesInteractor because it takes that provider as an input.
    this.contentRestrictionManagerProvider =
        DoubleCheck.provider(
            ContentRestrictionManager_Factory.create(
                accessTokenValidatorProvider, policiesInteractorProvider, policiesApiProvider));

    // Reuses the DeviceManager, group-and-user and user-finder providers already built for
    // DeviceManager.
    this.enrollmentManagerProvider =
        DoubleCheck.provider(
            EnrollmentManager_Factory.create(
                deviceManagerProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider));
  }

  @Override
  public void injectRingApplication(RingApplication application) {
    // Sets the RingApplication's activity and fragment dispatching injectors.
    ringApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void injectConductorActivity(ConductorActivity conductorActivity) {
    conductorActivityMembersInjector.injectMembers(conductorActivity);
  }

  @Override
  public DeviceManager deviceManager() {
    // Every call returns the same memoized instance.
    return deviceManagerProvider.get();
  }

  @Override
  public EnrollmentStateManager enrollmentStateManager() {
    return enrollmentStateManagerProvider.get();
  }

  @Override
  public Set<CachedManager> cachedManagers() {
    // A fresh module call each time, because this provider is not memoized.
    return provideCachedManagersProvider.get();
  }

  /**
   * Holds the component's two inputs; build() may run more than once, and each call makes a new
   * component with its own memoized instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ServicesComponent servicesComponent;

    private Builder() {}

    /**
     * The application module has no default: it must be handed in. Without a services component,
     * the process-wide one is used.
     */
    public ApplicationComponent build() {
      // The check waits until build, so the two setters may be called in either order.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (servicesComponent == null) {
        // Stored back into the builder, so a second build() reuses this services component instead
        // of calling get() again.
        this.servicesComponent = ServicesComponent.get();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException at once, so a module cannot be cleared back to
      // null after being set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder servicesComponent(ServicesComponent servicesComponent) {
      // Passing null throws here; it never falls back to ServicesComponent.get() at build.
      this.servicesComponent = Preconditions.checkNotNull(servicesComponent);
      return this;
    }
  }

  /**
   * Adapter pattern shared by every class below: each get() calls the services component method
   * anew and caches nothing, and Dagger's Preconditions.checkNotNull turns a null result into a
   * NullPointerException with the message shown. This one feeds DeviceManager, CategoryManager and
   * ContentRestrictionManager.
   */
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

  /**
   * Read by DeviceManager, EnrollmentManager and the dashboard presenter.
   */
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

  /**
   * Read by DeviceManager, EnrollmentManager, the age-loading and pair presenters and the
   * dashboard interactor.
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
   * Only DeviceManager takes this API.
   */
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

  /**
   * Only EnrollmentStateManager takes it.
   */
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

  /**
   * Like the overview data manager, it feeds only EnrollmentStateManager.
   */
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

  /**
   * Read by OnboardingHelper, PoliciesInteractor and most screen presenters, including setup,
   * enter-age, dashboard, pairing, block, customize, pair and both website-entry screens.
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
          servicesComponent.analyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by OnboardingHelper and the dashboard, customize, list-websites and enter-website
   * presenters.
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
          servicesComponent.currentUserPropertiesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the age-loading presenter takes it.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_editUserService
      implements Provider<EditUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_editUserService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public EditUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.editUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the customize presenter takes it.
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
          servicesComponent.userImageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by CategoryManager and the age-loading presenter.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_onboardingService
      implements Provider<OnboardingService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_onboardingService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public OnboardingService get() {
      return Preconditions.checkNotNull(
          servicesComponent.onboardingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by PoliciesInteractor and the dashboard and unenroll presenters.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_controlsDataManager
      implements Provider<ControlsDataManager> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_controlsDataManager(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public ControlsDataManager get() {
      return Preconditions.checkNotNull(
          servicesComponent.controlsDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only PoliciesInteractor takes it.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupDataManager
      implements Provider<CurrentGroupDataManager> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupDataManager(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupDataManager get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only CategoryManager takes this API.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_categoriesApi
      implements Provider<CategoriesApi> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_categoriesApi(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CategoriesApi get() {
      return Preconditions.checkNotNull(
          servicesComponent.categoriesApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only ContentRestrictionManager takes this API.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_policiesApi
      implements Provider<PoliciesApi> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_policiesApi(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PoliciesApi get() {
      return Preconditions.checkNotNull(
          servicesComponent.policiesApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the customize presenter takes it.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_resourceProvider
      implements Provider<ResourceProvider> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_resourceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          servicesComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Being a non-static inner class, it and the injectors it creates reach this component's
   * providers. createInjector may be called more than once; each injector gets its own memoized
   * router but shares the one conductor module.
   */
  private final class AppControlsInjectorBuilder extends AppControlsInjector.Builder {
    private AppControlsConductorModule appControlsConductorModule;

    @Override
    public AppControlsInjector createInjector() {
      // There is no default module: setConductorModule has to be called first.
      if (appControlsConductorModule == null) {
        throw new IllegalStateException(
            AppControlsConductorModule.class.getCanonicalName() + " must be set");
      }
      return new AppControlsInjectorImpl(this);
    }

    @Override
    public void setConductorModule(AppControlsConductorModule module) {
      // Null is rejected here, so only a skipped call, not a null argument, reaches the check in
      // createInjector.
      this.appControlsConductorModule = Preconditions.checkNotNull(module);
    }
  }

  /**
   * The activity-scoped graph of the app-controls screens. The launch extras reach the screens as
   * four strings: the child's user id (assetId), the child's name (displayName), the screen that
   * opened app controls (source) and the category to open (categoryName); each is handed to the
   * constructor parameter of that meaning.
   */
  private final class AppControlsInjectorImpl implements AppControlsInjector {
    /**
     * Taken by nearly every presenter here; the setup and reactivate presenters are the ones that
     * do not take it.
     */
    private Provider<String> providesAssetIdProvider;

    private Provider<String> providesDisplayNameProvider;

    /**
     * Read only by the setup presenter.
     */
    private Provider<String> providesSourceProvider;

    /**
     * Read only by the dashboard interactor.
     */
    private Provider<String> providesCategoryNameProvider;

    /**
     * The conductor Router goes only into ContentFilteringRouter.
     */
    private Provider<Router> providesRouterProvider;

    /**
     * Provides this injector itself, so ContentFilteringRouter can take it like any other input.
     */
    private Provider<AppControlsInjector> appControlsInjectorProvider;

    /**
     * Memoized per injector: the activity, every presenter and every subcomponent of one injector
     * share one ContentFilteringRouter, while another injector has its own.
     */
    private Provider<ContentFilteringRouter> contentFilteringRouterProvider;

    /**
     * Not memoized here; whether screens share one UiStateHandler rests on what the module method
     * returns.
     */
    private Provider<UiStateHandler> uiStateHandlerProvider;

    private Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

    /**
     * No DoubleCheck, so each get() asks the factory for the presenter again.
     */
    private Provider<AppControlsPresenterImpl> appControlsPresenterImplProvider;

    private MembersInjector<AppControlsActivity> appControlsActivityMembersInjector;

    private Provider<AppControlsSetupContract.Presenter> setupPresenterProvider;

    private Provider<AppControlsSetupContract.View> setupViewProvider;

    private Provider<AppControlsEnterAgePresenterImpl> enterAgePresenterImplProvider;

    private Provider<AppControlsEnterAgeContract.View> enterAgeViewProvider;

    private Provider<AppControlsAgeLoadingPresenterImpl> ageLoadingPresenterImplProvider;

    private Provider<AppControlsAgeLoadingContract.View> ageLoadingViewProvider;

    private Provider<DashboardContract.Interactor> dashboardInteractorProvider;

    private Provider<DashboardPresenterImpl> dashboardPresenterImplProvider;

    private Provider<DashboardContract.View> dashboardViewProvider;

    private Provider<AppControlsPairingPresenterImpl> pairingPresenterImplProvider;

    private Provider<AppControlsPairingContract.View> pairingViewProvider;

    private Provider<AppControlsAddWebsiteContract.Presenter> addWebsitePresenterProvider;

    private Provider<AppControlsAddWebsiteContract.View> addWebsiteViewProvider;

    private Provider<AppControlsTamperPresenterImpl> tamperPresenterImplProvider;

    private Provider<AppControlsTamperContract.View> tamperViewProvider;

    private Provider<AppControlsUnenrollContract.Presenter> unenrollPresenterProvider;

    private Provider<AppControlsUnenrollContract.View> unenrollViewProvider;

    private AppControlsInjectorImpl(AppControlsInjectorBuilder builder) {
      // Reached only from AppControlsInjectorBuilder.createInjector, after its module check, so
      // the assert holds when enabled.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppControlsInjectorBuilder builder) {

      // The four launch strings and the Router come first because the router and presenters below
      // capture these providers.
      this.providesAssetIdProvider =
          AppControlsConductorModule_ProvidesAssetIdFactory.create(builder.appControlsConductorModule);

      this.providesDisplayNameProvider =
          AppControlsConductorModule_ProvidesDisplayNameFactory.create(
              builder.appControlsConductorModule);

      this.providesSourceProvider =
          AppControlsConductorModule_ProvidesSourceFactory.create(builder.appControlsConductorModule);

      this.providesCategoryNameProvider =
          AppControlsConductorModule_ProvidesCategoryNameFactory.create(
              builder.appControlsConductorModule);

      this.providesRouterProvider =
          AppControlsConductorModule_ProvidesRouterFactory.create(builder.appControlsConductorModule);

      // Wraps the injector under construction; since the router sits behind DoubleCheck, it is
      // built on its first get(), not at this point.
      this.appControlsInjectorProvider = InstanceFactory.<AppControlsInjector>create(this);

      // The noOp members injector means the router gets all its inputs through constructor
      // arguments.
      this.contentFilteringRouterProvider =
          DoubleCheck.provider(
              ContentFilteringRouter_Factory.create(
                  MembersInjectors.<ContentFilteringRouter>noOp(),
                  providesRouterProvider,
                  appControlsInjectorProvider));

      // Both handlers come straight from the conductor module, with no DoubleCheck in between.
      this.uiStateHandlerProvider =
          AppControlsConductorModule_UiStateHandlerFactory.create(builder.appControlsConductorModule);

      this.toolbarStateHandlerProvider =
          AppControlsConductorModule_ToolbarStateHandlerFactory.create(
              builder.appControlsConductorModule);

      // Combines both launch strings with the application-level singletons; unmemoized, so each
      // get() yields a new presenter.
      this.appControlsPresenterImplProvider =
          AppControlsPresenterImpl_Factory.create(
              MembersInjectors.<AppControlsPresenterImpl>noOp(),
              providesAssetIdProvider,
              providesDisplayNameProvider,
              contentFilteringRouterProvider,
              uiStateHandlerProvider,
              deviceManagerProvider,
              enrollmentStateManagerProvider,
              onboardingHelperProvider,
              toolbarStateHandlerProvider);

      // The raw cast widens the impl provider to the type the activity injector expects; the
      // router provider is the same memoized one the presenters receive.
      this.appControlsActivityMembersInjector =
          AppControlsActivity_MembersInjector.create(
              (Provider) appControlsPresenterImplProvider, contentFilteringRouterProvider);

      // The setup presenter takes the source string and neither the asset id nor the display name.
      this.setupPresenterProvider =
          (Provider)
              AppControlsSetupPresenterImpl_Factory.create(
                  MembersInjectors.noOp(),
                  providesSourceProvider,
                  contentFilteringRouterProvider,
                  analyticsServiceProvider);

      // Neither this view nor its presenter provider is memoized, so repeated getSetupView() calls
      // are not served from a cache.
      this.setupViewProvider =
          (Provider)
              AppControlsSetupController_Factory.create(
                  MembersInjectors.noOp(), setupPresenterProvider, toolbarStateHandlerProvider);

      this.enterAgePresenterImplProvider =
          AppControlsEnterAgePresenterImpl_Factory.create(
              MembersInjectors.<AppControlsEnterAgePresenterImpl>noOp(),
              providesAssetIdProvider,
              providesDisplayNameProvider,
              contentFilteringRouterProvider,
              analyticsServiceProvider,
              onboardingHelperProvider);

      // Unlike most controllers, this one also takes the UiStateHandler; the enter-website
      // controller is the only other one here that does.
      this.enterAgeViewProvider =
          (Provider)
              AppControlsEnterAgeController_Factory.create(
                  MembersInjectors.noOp(),
                  (Provider) enterAgePresenterImplProvider,
                  uiStateHandlerProvider,
                  toolbarStateHandlerProvider);

      // Built with the constructor instead of create; it has the longest input list of the screens
      // here and is the only screen that takes ContentRestrictionManager.
      this.ageLoadingPresenterImplProvider =
          new AppControlsAgeLoadingPresenterImpl_Factory(
              MembersInjectors.<AppControlsAgeLoadingPresenterImpl>noOp(),
              providesAssetIdProvider,
              uiStateHandlerProvider,
              contentFilteringRouterProvider,
              onboardingHelperProvider,
              categoryManagerProvider,
              contentRestrictionManagerProvider,
              onboardingServiceProvider,
              userFinderServiceProvider,
              editUserServiceProvider);

      this.ageLoadingViewProvider =
          (Provider)
              AppControlsAgeLoadingController_Factory.create(
                  MembersInjectors.noOp(), (Provider) ageLoadingPresenterImplProvider);

      // The only place the category name reaches, and the only screen-level consumer of DataStore.
      this.dashboardInteractorProvider =
          (Provider)
              DashboardInteractorImpl_Factory.create(
                  providesAssetIdProvider,
                  providesDisplayNameProvider,
                  providesCategoryNameProvider,
                  policiesInteractorProvider,
                  categoryManagerProvider,
                  userFinderServiceProvider,
                  providesDataStoreProvider);

      // Receives the interactor provider rather than an interactor, plus the enrollment-state
      // singleton and the controls data manager.
      this.dashboardPresenterImplProvider =
          DashboardPresenterImpl_Factory.create(
              MembersInjectors.<DashboardPresenterImpl>noOp(),
              providesAssetIdProvider,
              dashboardInteractorProvider,
              uiStateHandlerProvider,
              contentFilteringRouterProvider,
              analyticsServiceProvider,
              currentGroupAndUserServiceProvider,
              currentUserPropertiesServiceProvider,
              enrollmentStateManagerProvider,
              controlsDataManagerProvider);

      this.dashboardViewProvider =
          (Provider)
              DashboardController_Factory.create(
                  MembersInjectors.noOp(),
                  (Provider) dashboardPresenterImplProvider,
                  toolbarStateHandlerProvider);

      // Pairing is one of the two screens wired to EnrollmentManager; the pair subcomponent's
      // presenter is the other.
      this.pairingPresenterImplProvider =
          AppControlsPairingPresenterImpl_Factory.create(
              MembersInjectors.<AppControlsPairingPresenterImpl>noOp(),
              providesAssetIdProvider,
              providesDisplayNameProvider,
              uiStateHandlerProvider,
              contentFilteringRouterProvider,
              enrollmentManagerProvider,
              analyticsServiceProvider,
              deviceManagerProvider);

      this.pairingViewProvider =
          (Provider)
              AppControlsPairingController_Factory.create(
                  MembersInjectors.noOp(),
                  (Provider) pairingPresenterImplProvider,
                  toolbarStateHandlerProvider);

      // The add-website presenter takes the toolbar handler itself, and its controller factory
      // takes it again.
      this.addWebsitePresenterProvider =
          (Provider)
              AppControlsAddWebsitePresenterImpl_Factory.create(
                  MembersInjectors.noOp(),
                  providesAssetIdProvider,
                  policiesInteractorProvider,
                  contentFilteringRouterProvider,
                  uiStateHandlerProvider,
                  toolbarStateHandlerProvider);

      this.addWebsiteViewProvider =
          (Provider)
              AppControlsAddWebsiteController_Factory.create(
                  MembersInjectors.noOp(), addWebsitePresenterProvider, toolbarStateHandlerProvider);

      // The tamper presenter works from the two launch strings, the UiStateHandler, DeviceManager
      // and the router.
      this.tamperPresenterImplProvider =
          AppControlsTamperPresenterImpl_Factory.create(
              MembersInjectors.<AppControlsTamperPresenterImpl>noOp(),
              providesAssetIdProvider,
              providesDisplayNameProvider,
              uiStateHandlerProvider,
              deviceManagerProvider,
              contentFilteringRouterProvider);

      this.tamperViewProvider =
          (Provider)
              AppControlsTamperController_Factory.create(
                  MembersInjectors.noOp(),
                  (Provider) tamperPresenterImplProvider,
                  toolbarStateHandlerProvider);

      // Unenroll combines DeviceManager with the controls data manager, the only screen besides
      // dashboard that takes it.
      this.unenrollPresenterProvider =
          (Provider)
              AppControlsUnenrollPresenterImpl_Factory.create(
                  MembersInjectors.noOp(),
                  providesAssetIdProvider,
                  providesDisplayNameProvider,
                  uiStateHandlerProvider,
                  deviceManagerProvider,
                  controlsDataManagerProvider,
                  contentFilteringRouterProvider);

      this.unenrollViewProvider =
          (Provider)
              AppControlsUnenrollController_Factory.create(
                  MembersInjectors.noOp(), unenrollPresenterProvider, toolbarStateHandlerProvider);
    }

    @Override
    public void inject(AppControlsActivity arg0) {
      // Fills the activity's presenter and router fields through the members injector built in
      // initialize.
      appControlsActivityMembersInjector.injectMembers(arg0);
    }

    @Override
    public DashboardContract.View getDashboardView() {
      // Like the other view getters, this calls an unmemoized provider on every call.
      return dashboardViewProvider.get();
    }

    @Override
    public AppControlsPairingContract.View getPairingView() {
      return pairingViewProvider.get();
    }

    @Override
    public AppControlsEnterAgeContract.View getEnterAgeView() {
      return enterAgeViewProvider.get();
    }

    @Override
    public AppControlsAgeLoadingContract.View getAgeLoadingView() {
      return ageLoadingViewProvider.get();
    }

    @Override
    public AppControlsAddWebsiteContract.View getAddWebsiteView() {
      return addWebsiteViewProvider.get();
    }

    @Override
    public AppControlsSetupContract.View getSetupView() {
      return setupViewProvider.get();
    }

    @Override
    public AppControlsTamperContract.View getTamperView() {
      return tamperViewProvider.get();
    }

    @Override
    public AppControlsUnenrollContract.View getUnenrollView() {
      return unenrollViewProvider.get();
    }

    @Override
    public ToolbarStateHandler getToolbarStateHandler() {
      // Returns from the same provider the controllers receive; whether calls share one handler
      // depends on the module.
      return toolbarStateHandlerProvider.get();
    }

    @Override
    public AppControlsBlockContract.Subcomponent blockSubcomponent(
        AppControlsBlockContract.Module module) {
      // A new subcomponent per call, bound to the module passed in; subcomponents share this
      // injector's router and the application singletons but nothing module-provided.
      return new BlockSubcomponentImpl(module);
    }

    @Override
    public AppControlsCustomizeContract.Subcomponent customizeSubcomponent(
        AppControlsCustomizeContract.Module module) {
      // Each call wraps a new module-bound subcomponent around this injector's shared providers.
      return new CustomizeSubcomponentImpl(module);
    }

    @Override
    public AppControlsMoreInfoContract.Subcomponent moreInfoSubcomponent(
        AppControlsMoreInfoContract.Module module) {
      // New subcomponent per call; its accessor is named view() rather than getView().
      return new MoreInfoSubcomponentImpl(module);
    }

    @Override
    public AppControlsPairContract.Subcomponent pairSubcomponent(
        AppControlsPairContract.IncompleteModule incompleteModule) {
      // The incomplete module decides a value for the pair presenter; both pair views come from
      // the subcomponent returned here.
      return new PairSubcomponentImpl(incompleteModule);
    }

    @Override
    public AppControlsListWebsitesContract.Subcomponent listWebsitesSubcomponent(
        AppControlsListWebsitesContract.Module module) {
      // Each call builds a fresh list-websites subcomponent from the given module.
      return new ListWebsitesSubcomponentImpl(module);
    }

    @Override
    public AppControlsEnterWebsiteContract.Subcomponent enterWebsiteSubcomponent(
        AppControlsEnterWebsiteContract.Module module) {
      // Each call builds a fresh enter-website subcomponent from the given module.
      return new EnterWebsiteSubcomponentImpl(module);
    }

    @Override
    public AppControlsReactivateContract.Subcomponent reactivateSubcomponent(
        AppControlsReactivateContract.Module module) {
      // Each call builds a fresh reactivate subcomponent from the given module.
      return new ReactivateSubcomponentImpl(module);
    }

    private final class ReactivateSubcomponentImpl
        implements AppControlsReactivateContract.Subcomponent {
      /**
       * The only field kept, because only the view is read after construction; the other providers
       * stay local to the constructor.
       */
      private Provider<AppControlsReactivateContract.View> providesViewProvider;

      @SuppressWarnings("unchecked")
      private ReactivateSubcomponentImpl(AppControlsReactivateContract.Module module) {
        // The Platform comes from this subcomponent's module; the presenter takes it with the
        // display name and router, but no asset id.
        Provider<Platform> providesPlatformProvider =
            AppControlsReactivateContract_Module_ProvidesPlatformFactory.create(module);
        // The module method receives the impl factory, and its result is the presenter provider
        // handed to the controller.
        Provider<AppControlsReactivateContract.Presenter> providesPresenterProvider =
            AppControlsReactivateContract_Module_ProvidesPresenterFactory.create(
                module,
                AppControlsReactivatePresenterImpl_Factory.create(
                    MembersInjectors.noOp(),
                    providesDisplayNameProvider,
                    providesPlatformProvider,
                    contentFilteringRouterProvider));
        this.providesViewProvider =
            AppControlsReactivateContract_Module_ProvidesViewFactory.create(
                module,
                AppControlsReactivateController_Factory.create(
                    MembersInjectors.noOp(), providesPresenterProvider, toolbarStateHandlerProvider));
      }

      @Override
      public AppControlsReactivateContract.View getView() {
        return providesViewProvider.get();
      }
    }

    private final class BlockSubcomponentImpl implements AppControlsBlockContract.Subcomponent {
      private Provider<AppControlsBlockContract.View> providesViewProvider;

      @SuppressWarnings("unchecked")
      private BlockSubcomponentImpl(AppControlsBlockContract.Module module) {
        // The category id comes from this subcomponent's module, unlike the asset id, which comes
        // from the activity's conductor module.
        Provider<String> provideCategoryIdProvider =
            AppControlsBlockContract_Module_ProvideCategoryIdFactory.create(module);
        // The block presenter is the only one here that combines the module's category id with
        // CategoryManager, analytics and OnboardingHelper.
        Provider<AppControlsBlockContract.Presenter> providesPresenterProvider =
            AppControlsBlockContract_Module_ProvidesPresenterFactory.create(
                module,
                AppControlsBlockPresenterImpl_Factory.create(
                    MembersInjectors.noOp(),
                    provideCategoryIdProvider,
                    providesAssetIdProvider,
                    uiStateHandlerProvider,
                    contentFilteringRouterProvider,
                    categoryManagerProvider,
                    analyticsServiceProvider,
                    onboardingHelperProvider));
        this.providesViewProvider =
            AppControlsBlockContract_Module_ProvidesViewFactory.create(
                module,
                AppControlsBlockController_Factory.create(
                    MembersInjectors.noOp(), providesPresenterProvider, toolbarStateHandlerProvider));
      }

      @Override
      public AppControlsBlockContract.View getView() {
        return providesViewProvider.get();
      }
    }

    private final class CustomizeSubcomponentImpl
        implements AppControlsCustomizeContract.Subcomponent {
      private Provider<AppControlsCustomizeContract.View> providesViewProvider;

      @SuppressWarnings("unchecked")
      private CustomizeSubcomponentImpl(AppControlsCustomizeContract.Module module) {
        // Customize also reads its category id from its own module.
        Provider<String> provideCategoryIdProvider =
            AppControlsCustomizeContract_Module_ProvideCategoryIdFactory.create(module);
        // Customize has the widest input list of the subcomponents, and it is the only screen that
        // takes UserImageService and ResourceProvider.
        Provider<AppControlsCustomizeContract.Presenter> providesPresenterProvider =
            AppControlsCustomizeContract_Module_ProvidesPresenterFactory.create(
                module,
                AppControlsCustomizePresenterImpl_Factory.create(
                    MembersInjectors.noOp(),
                    provideCategoryIdProvider,
                    providesAssetIdProvider,
                    uiStateHandlerProvider,
                    contentFilteringRouterProvider,
                    onboardingHelperProvider,
                    categoryManagerProvider,
                    deviceManagerProvider,
                    analyticsServiceProvider,
                    currentUserPropertiesServiceProvider,
                    policiesInteractorProvider,
                    userImageServiceProvider,
                    resourceProvider));
        this.providesViewProvider =
            AppControlsCustomizeContract_Module_ProvidesViewFactory.create(
                module,
                AppControlsCustomizeController_Factory.create(
                    MembersInjectors.noOp(), providesPresenterProvider, toolbarStateHandlerProvider));
      }

      @Override
      public AppControlsCustomizeContract.View getView() {
        return providesViewProvider.get();
      }
    }

    private final class MoreInfoSubcomponentImpl
        implements AppControlsMoreInfoContract.Subcomponent {
      private Provider<AppControlsMoreInfoContract.View> providesViewProvider;

      @SuppressWarnings("unchecked")
      private MoreInfoSubcomponentImpl(AppControlsMoreInfoContract.Module module) {
        // The MoreInfoType, which selects what this screen shows, comes from the module passed in.
        Provider<ContentFilteringRouter.MoreInfoType> providesMoreInfoTypeProvider =
            AppControlsMoreInfoContract_Module_ProvidesMoreInfoTypeFactory.create(module);
        // The more-info presenter takes the two launch strings, the type and DeviceManager, and
        // nothing from the router.
        Provider<AppControlsMoreInfoContract.Presenter> providesPresenterProvider =
            AppControlsMoreInfoContract_Module_ProvidesPresenterFactory.create(
                module,
                AppControlsMoreInfoPresenterImpl_Factory.create(
                    MembersInjectors.<AppControlsMoreInfoPresenterImpl>noOp(),
                    providesAssetIdProvider,
                    providesDisplayNameProvider,
                    providesMoreInfoTypeProvider,
                    deviceManagerProvider));
        this.providesViewProvider =
            AppControlsMoreInfoContract_Module_ProvidesViewFactory.create(
                module,
                AppControlsMoreInfoController_Factory.create(
                    MembersInjectors.<AppControlsMoreInfoController>noOp(),
                    providesPresenterProvider,
                    toolbarStateHandlerProvider));
      }

      @Override
      public AppControlsMoreInfoContract.View view() {
        return providesViewProvider.get();
      }
    }

    private final class PairSubcomponentImpl implements AppControlsPairContract.Subcomponent {
      private Provider<AppControlsPairContract.View> normalViewProvider;

      private Provider<AppControlsPairContract.View> incompleteViewProvider;

      @SuppressWarnings("unchecked")
      private PairSubcomponentImpl(AppControlsPairContract.IncompleteModule incompleteModule) {
        // One presenter provider feeds both controller factories, and it is not wrapped in
        // DoubleCheck, so nothing here makes the two views share a presenter; the incomplete value
        // comes from the module.
        Provider<AppControlsPairContract.Presenter> presenterProvider =
            (Provider)
                AppControlsPairPresenterImpl_Factory.create(
                    MembersInjectors.noOp(),
                    providesAssetIdProvider,
                    providesDisplayNameProvider,
                    AppControlsPairContract_IncompleteModule_ProvideIncompleteFactory.create(
                        incompleteModule),
                    uiStateHandlerProvider,
                    policiesInteractorProvider,
                    onboardingHelperProvider,
                    contentFilteringRouterProvider,
                    enrollmentManagerProvider,
                    userFinderServiceProvider,
                    analyticsServiceProvider,
                    deviceManagerProvider);
        this.normalViewProvider =
            (Provider)
                AppControlsPairController_Factory.create(
                    MembersInjectors.noOp(), presenterProvider, toolbarStateHandlerProvider);
        // Same presenter and toolbar inputs as the normal view; only the controller class differs.
        this.incompleteViewProvider =
            (Provider)
                AppControlsPairIncompleteController_Factory.create(
                    MembersInjectors.noOp(), presenterProvider, toolbarStateHandlerProvider);
      }

      @Override
      public AppControlsPairContract.View provideNormalView() {
        return normalViewProvider.get();
      }

      @Override
      public AppControlsPairContract.View provideIncompleteView() {
        return incompleteViewProvider.get();
      }
    }

    private final class ListWebsitesSubcomponentImpl
        implements AppControlsListWebsitesContract.Subcomponent {
      private Provider<AppControlsListWebsitesContract.View> providesViewProvider;

      @SuppressWarnings("unchecked")
      private ListWebsitesSubcomponentImpl(AppControlsListWebsitesContract.Module module) {
        // The WebsitesViewEnum comes from this subcomponent's module and is passed on to the
        // presenter.
        Provider<WebsitesViewEnum> providesWebsitesViewEnumProvider =
            AppControlsListWebsitesContract_Module_ProvidesWebsitesViewEnumFactory.create(module);
        Provider<AppControlsListWebsitesContract.Presenter> providesPresenterProvider =
            AppControlsListWebsitesContract_Module_ProvidesPresenterFactory.create(
                module,
                AppControlsListWebsitesPresenterImpl_Factory.create(
                    MembersInjectors.noOp(),
                    providesAssetIdProvider,
                    providesDisplayNameProvider,
                    providesWebsitesViewEnumProvider,
                    uiStateHandlerProvider,
                    toolbarStateHandlerProvider,
                    policiesInteractorProvider,
                    analyticsServiceProvider,
                    currentUserPropertiesServiceProvider,
                    contentFilteringRouterProvider));
        this.providesViewProvider =
            AppControlsListWebsitesContract_Module_ProvidesViewFactory.create(
                module,
                AppControlsListWebsitesController_Factory.create(
                    MembersInjectors.noOp(), providesPresenterProvider, toolbarStateHandlerProvider));
      }

      @Override
      public AppControlsListWebsitesContract.View getView() {
        return providesViewProvider.get();
      }
    }

    private final class EnterWebsiteSubcomponentImpl
        implements AppControlsEnterWebsiteContract.Subcomponent {
      private Provider<AppControlsEnterWebsiteContract.View> providesViewProvider;

      @SuppressWarnings("unchecked")
      private EnterWebsiteSubcomponentImpl(AppControlsEnterWebsiteContract.Module module) {
        // The BlockType comes from the module passed in.
        Provider<BlockType> providesBlockTypeProvider =
            AppControlsEnterWebsiteContract_Module_ProvidesBlockTypeFactory.create(module);
        Provider<AppControlsEnterWebsiteContract.Presenter> providesPresenterProvider =
            AppControlsEnterWebsiteContract_Module_ProvidesPresenterFactory.create(
                module,
                AppControlsEnterWebsitePresenterImpl_Factory.create(
                    MembersInjectors.noOp(),
                    providesAssetIdProvider,
                    providesDisplayNameProvider,
                    providesBlockTypeProvider,
                    uiStateHandlerProvider,
                    toolbarStateHandlerProvider,
                    contentFilteringRouterProvider,
                    analyticsServiceProvider,
                    currentUserPropertiesServiceProvider,
                    policiesInteractorProvider));
        // This controller factory takes the UiStateHandler as well as the toolbar handler.
        this.providesViewProvider =
            AppControlsEnterWebsiteContract_Module_ProvidesViewFactory.create(
                module,
                AppControlsEnterWebsiteController_Factory.create(
                    MembersInjectors.noOp(),
                    providesPresenterProvider,
                    toolbarStateHandlerProvider,
                    uiStateHandlerProvider));
      }

      @Override
      public AppControlsEnterWebsiteContract.View getView() {
        // Returns whatever the module's view method produced from the controller factory.
        return providesViewProvider.get();
      }
    }
  }
}
