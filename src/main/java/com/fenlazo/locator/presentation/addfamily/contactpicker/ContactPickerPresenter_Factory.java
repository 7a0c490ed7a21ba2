/*
 * Dagger factory that builds a ContactPickerPresenter. Each get() takes a fresh value from every
 * provider in constructor-argument order, constructs the presenter, then passes it through the
 * members injector for any field or method injection. The static create method and the constructor
 * take the same arguments.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.presentation.addfamily.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactPickerPresenter_Factory implements Factory<ContactPickerPresenter> {
  private final MembersInjector<ContactPickerPresenter> membersInjector;
  /**
   * One provider per constructor parameter; values are fetched only when get() runs, not when the
   * factory is created.
   */
  private final Provider<String> sourceProvider;
  private final Provider<PermissionStateProvider> permissionStateProviderProvider;
  private final Provider<UserCreationService> userCreationServiceProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;
  private final Provider<OverviewService> overviewServiceProvider;

  /**
   * Arguments follow the members injector and then ContactPickerPresenter's constructor order.
   */
  public ContactPickerPresenter_Factory(
      MembersInjector<ContactPickerPresenter> membersInjector,
      Provider<String> sourceProvider,
      Provider<PermissionStateProvider> permissionStateProviderProvider,
      Provider<UserCreationService> userCreationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<OverviewService> overviewServiceProvider) {
    // Java assertions run only when enabled, so without them a null argument is stored as is and
    // only fails once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert permissionStateProviderProvider != null;
    this.permissionStateProviderProvider = permissionStateProviderProvider;
    assert userCreationServiceProvider != null;
    this.userCreationServiceProvider = userCreationServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert overviewServiceProvider != null;
    this.overviewServiceProvider = overviewServiceProvider;
  }

  @Override
  public ContactPickerPresenter get() {
    // Every call builds a new presenter from new provider values; nothing is cached in this
    // factory. injectMembers runs after construction and returns the instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ContactPickerPresenter(
            sourceProvider.get(),
            permissionStateProviderProvider.get(),
            userCreationServiceProvider.get(),
            analyticsServiceProvider.get(),
            currentUserPropertiesServiceProvider.get(),
            overviewServiceProvider.get()));
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<ContactPickerPresenter> create(
      MembersInjector<ContactPickerPresenter> membersInjector,
      Provider<String> sourceProvider,
      Provider<PermissionStateProvider> permissionStateProviderProvider,
      Provider<UserCreationService> userCreationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<OverviewService> overviewServiceProvider) {
    return new ContactPickerPresenter_Factory(
        membersInjector,
        sourceProvider,
        permissionStateProviderProvider,
        userCreationServiceProvider,
        analyticsServiceProvider,
        currentUserPropertiesServiceProvider,
        overviewServiceProvider);
  }
}
