/*
 * Dagger factory that builds EditFamilyMemberPresenter from one provider per constructor argument.
 * Each get() call pulls a value from every provider, constructs a new presenter, then runs members
 * injection on it. Whether the pulled dependencies are shared between presenters depends on how
 * the component scopes them.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFamilyMemberPresenter_Factory implements Factory<EditFamilyMemberPresenter> {
  private final MembersInjector<EditFamilyMemberPresenter> membersInjector;
  private final Provider<EditUserInteractor> userInteractorProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;
  private final Provider<UserCreationService> userCreationServiceProvider;

  public EditFamilyMemberPresenter_Factory(MembersInjector<EditFamilyMemberPresenter> membersInjector,
                                           Provider<EditUserInteractor> userInteractorProvider,
                                           Provider<ResourceProvider> resourceProviderProvider,
                                           Provider<AnalyticsService> analyticsServiceProvider,
                                           Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
                                           Provider<UserCreationService> userCreationServiceProvider) {  
    // These assert statements run only when JVM assertions are enabled. Otherwise a null provider
    // is stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userInteractorProvider != null;
    this.userInteractorProvider = userInteractorProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert userCreationServiceProvider != null;
    this.userCreationServiceProvider = userCreationServiceProvider;
  }

  @Override
  public final EditFamilyMemberPresenter get() {  
    // The arguments follow the constructor's parameter order: interactor, resources, analytics,
    // user properties, then user creation. Injection runs after construction, so injected members
    // are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditFamilyMemberPresenter(
            userInteractorProvider.get(),
            resourceProviderProvider.get(),
            analyticsServiceProvider.get(),
            currentUserPropertiesServiceProvider.get(),
            userCreationServiceProvider.get()));
  }

  /**
   * Static entry point used by the component. It only forwards to the constructor and adds no
   * caching, so every get() still builds a fresh presenter.
   */
  public static Factory<EditFamilyMemberPresenter> create(MembersInjector<EditFamilyMemberPresenter> membersInjector,
      Provider<EditUserInteractor> userInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<UserCreationService> userCreationServiceProvider) {  
    return new EditFamilyMemberPresenter_Factory(
        membersInjector, userInteractorProvider, resourceProviderProvider, analyticsServiceProvider, currentUserPropertiesServiceProvider, userCreationServiceProvider);
  }
}
