/*
 * Builds BasicInfoPresenter instances for Dagger. Each get() asks every Provider for a value,
 * calls the six-argument constructor in its parameter order, and passes the new object to the
 * MembersInjector through MembersInjectors.injectMembers. The providers are stored once at
 * construction and never replaced. Whether repeated get() calls share the same services depends on
 * what each Provider returns.
 */
package com.fenlazo.locator.presentation.dashboard.basicinfo;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasicInfoPresenter_Factory implements Factory<BasicInfoPresenter> {
  /**
   * Applied to every presenter right after construction, before get() returns it.
   */
  private final MembersInjector<BasicInfoPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<BatteryService> batteryServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private final Provider<PauseInternetService> pauseInternetServiceProvider;

  public BasicInfoPresenter_Factory(MembersInjector<BasicInfoPresenter> membersInjector, Provider<String> userIdProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<BatteryService> batteryServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider, Provider<PauseInternetService> pauseInternetServiceProvider) {  
    // Java assert statements run only when assertions are enabled; otherwise, a null provider is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert batteryServiceProvider != null;
    this.batteryServiceProvider = batteryServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert pauseInternetServiceProvider != null;
    this.pauseInternetServiceProvider = pauseInternetServiceProvider;
  }

  @Override
  public BasicInfoPresenter get() {  
    // Arguments are pulled in constructor order: user id, user finder, battery, analytics, user
    // properties and pause internet. This order must match the BasicInfoPresenter constructor's
    // parameter list.
    return MembersInjectors.injectMembers(
        membersInjector, new BasicInfoPresenter(userIdProvider.get(), userFinderServiceProvider.get(), batteryServiceProvider.get(), analyticsServiceProvider.get(), currentUserPropertiesServiceProvider.get(), pauseInternetServiceProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, so it has the same
   * non-null expectations.
   */
  public static Factory<BasicInfoPresenter> create(MembersInjector<BasicInfoPresenter> membersInjector, Provider<String> userIdProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<BatteryService> batteryServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider, Provider<PauseInternetService> pauseInternetServiceProvider) {  
    return new BasicInfoPresenter_Factory(membersInjector, userIdProvider, userFinderServiceProvider, batteryServiceProvider, analyticsServiceProvider, currentUserPropertiesServiceProvider, pauseInternetServiceProvider);
  }
}
