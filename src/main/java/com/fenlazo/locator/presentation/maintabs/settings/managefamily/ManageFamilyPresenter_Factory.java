/*
 * Builds ManageFamilyPresenter instances for Dagger. Each get() pulls a
 * CurrentGroupAndUserService, a UserFinderService and a FilterSortUserService from their providers
 * and calls the constructor with them. It then runs the members injector on the new object before
 * returning it. Callers obtain the factory through create, which only forwards to the constructor.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageFamilyPresenter_Factory implements Factory<ManageFamilyPresenter> {
  /**
   * Runs after the constructor in get(), so any member injection sees a fully constructed
   * presenter.
   */
  private final MembersInjector<ManageFamilyPresenter> membersInjector;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<FilterSortUserService> filterSortUserServiceProvider;

  public ManageFamilyPresenter_Factory(
      MembersInjector<ManageFamilyPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<FilterSortUserService> filterSortUserServiceProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert filterSortUserServiceProvider != null;
    this.filterSortUserServiceProvider = filterSortUserServiceProvider;
  }

  @Override
  public ManageFamilyPresenter get() {
    // Providers are asked in constructor-argument order on every call, and nothing is cached here;
    // whether the services themselves are shared depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ManageFamilyPresenter(
            currentGroupAndUserServiceProvider.get(),
            userFinderServiceProvider.get(),
            filterSortUserServiceProvider.get()));
  }

  /**
   * Passes its arguments through unchanged, so the constructor's null checks apply here too.
   */
  public static Factory<ManageFamilyPresenter> create(
      MembersInjector<ManageFamilyPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<FilterSortUserService> filterSortUserServiceProvider) {
    return new ManageFamilyPresenter_Factory(
        membersInjector,
        currentGroupAndUserServiceProvider,
        userFinderServiceProvider,
        filterSortUserServiceProvider);
  }
}
