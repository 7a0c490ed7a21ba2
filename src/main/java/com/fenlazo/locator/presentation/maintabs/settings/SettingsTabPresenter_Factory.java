/*
 * Creates SettingsTabPresenter objects on demand from four collaborators: a members injector
 * applied after construction, and three providers, one per constructor argument. Each get call
 * pulls a value from every provider and builds a new presenter. DaggerSettingsTabView_Injector
 * uses create as its entry point.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsTabPresenter_Factory implements Factory<SettingsTabPresenter> {
  private final MembersInjector<SettingsTabPresenter> membersInjector;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<AdminService> adminServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public SettingsTabPresenter_Factory(
      MembersInjector<SettingsTabPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // The asserts check for nulls only when assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public final SettingsTabPresenter get() {
    // Arguments are drawn in constructor order: the group-and-user service, then the admin
    // service, then the authentication service. The injector then runs on the new instance, which
    // is a no-op when DaggerSettingsTabView_Injector built the factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsTabPresenter(
            currentGroupAndUserServiceProvider.get(),
            adminServiceProvider.get(),
            authenticationServiceProvider.get()));
  }

  public static Factory<SettingsTabPresenter> create(
      MembersInjector<SettingsTabPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new SettingsTabPresenter_Factory(
        membersInjector,
        currentGroupAndUserServiceProvider,
        adminServiceProvider,
        authenticationServiceProvider);
  }
}
