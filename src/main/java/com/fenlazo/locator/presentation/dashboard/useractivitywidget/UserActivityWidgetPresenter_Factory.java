/*
 * Creates UserActivityWidgetPresenter objects. get reads the user id and user finder providers,
 * constructs a new presenter with them, and passes it through the stored members injector before
 * returning it. create is a static shortcut for the constructor.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget;

import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityWidgetPresenter_Factory implements Factory<UserActivityWidgetPresenter> {
  private final MembersInjector<UserActivityWidgetPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  public UserActivityWidgetPresenter_Factory(
      MembersInjector<UserActivityWidgetPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider) {
    // The null checks run only when assertions are enabled; otherwise a null provider fails later
    // in get with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
  }

  @Override
  public final UserActivityWidgetPresenter get() {
    // A new presenter is built on every call, so nothing is shared between callers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserActivityWidgetPresenter(userIdProvider.get(), userFinderServiceProvider.get()));
  }

  public static Factory<UserActivityWidgetPresenter> create(
      MembersInjector<UserActivityWidgetPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider) {
    return new UserActivityWidgetPresenter_Factory(
        membersInjector, userIdProvider, userFinderServiceProvider);
  }
}
