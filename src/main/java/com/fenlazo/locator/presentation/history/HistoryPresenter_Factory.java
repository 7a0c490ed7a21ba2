/*
 * Creates a new HistoryPresenter on every get call from four providers. Each provider is queried
 * once per call, in constructor order: user id, group/user service, history service, resource
 * provider. The members injector is then applied to the new presenter before it is returned.
 * create is the static entry point that DaggerHistoryListView_Injector uses.
 */
package com.fenlazo.locator.presentation.history;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.history.HistoryService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> presenterFactory;
  private final Provider<HistoryService> historyServiceProvider;
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;
  private final Provider<String> userIdProvider;
  private final Provider<ResourceProvider> resourceProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> presenterFactory,
      Provider<String> userIdProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<ResourceProvider> resourceProvider) {  
    // These null checks are asserts, so they run only with assertions enabled; otherwise a null
    // provider fails at the first get.
    assert presenterFactory != null;
    this.presenterFactory = presenterFactory;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert historyServiceProvider != null;
    this.historyServiceProvider = historyServiceProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public final HistoryPresenter get() {  
    // injectMembers runs presenterFactory on the new presenter and returns it; with the noOp
    // injector that the component passes, the presenter comes back unchanged.
    return MembersInjectors.injectMembers(
        presenterFactory,
        new HistoryPresenter(
            userIdProvider.get(),
            currentGroupAndUserServiceProvider.get(),
            historyServiceProvider.get(),
            resourceProvider.get()));
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> presenterFactory,
      Provider<String> userIdProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<ResourceProvider> resourceProvider) {  
    return new HistoryPresenter_Factory(
        presenterFactory,
        userIdProvider,
        currentGroupAndUserServiceProvider,
        historyServiceProvider,
        resourceProvider);
  }
}
