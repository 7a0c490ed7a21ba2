/*
 * Builds HistoryPresenter instances for HistoryListView from three inputs placed on its Builder: a
 * UserIdModule, a ContextModule and a ServicesComponent. initialize wires the providers once: the
 * user id comes from the module, both services are fetched from the ServicesComponent on each
 * request, and a ResourceProvider is made from the context provider. Each getPresenter call goes
 * through HistoryPresenter_Factory.get, which constructs a new presenter. The caller must fill the
 * Builder fields before construction, because the constructor reads them directly.
 */
package com.fenlazo.locator.presentation.history;

import android.content.Context;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.history.HistoryService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerHistoryListView_Injector implements HistoryListView.Injector {
  private Provider<HistoryService> historyServiceProvider;
  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;
  private Provider<String> userIdProvider;
  private Provider<HistoryPresenter> presenterProvider;
  private Provider<Context> contextProvider;

  DaggerHistoryListView_Injector(Builder builder) {  
    // The assert runs only with assertions enabled; otherwise a null builder fails in initialize
    // with NullPointerException.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

  
    this.userIdProvider =
        UserIdModule_GetUserIdFactory.create(builder.userIdModule);
        
    this.currentGroupAndUserServiceProvider =
        new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
        
    this.historyServiceProvider =
        new HistoryServiceProvider(builder.servicesComponent);
        
    this.contextProvider =
        ContextModule_ContextFactory.create(builder.contextModule);
        
    // Arguments follow the factory's parameter order: user id, group/user service, history
    // service, then resource provider. The double cast retypes the context-based factory as
    // Provider<ResourceProvider> with no runtime check.
    this.presenterProvider =
        HistoryPresenter_Factory.create(
            MembersInjectors.<HistoryPresenter>noOp(),
            userIdProvider,
            currentGroupAndUserServiceProvider,
            historyServiceProvider,
            (Provider<ResourceProvider>) (Provider)
                ContextResourceProvider_Factory.create(contextProvider));
  }

  @Override
  public final HistoryPresenter getPresenter() {  
    return presenterProvider.get();
  }

  /**
   * Fields are package-private and are filled in by HistoryListView.createPresenter; the private
   * constructor means instances come only from builder().
   */
  public static final class Builder {
    ContextModule contextModule;
    UserIdModule userIdModule;
    ServicesComponent servicesComponent;
    
    private Builder() {  
    }
  }

  private static class CurrentGroupAndUserServiceProvider implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;
  
    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }
  
    @Override
    public CurrentGroupAndUserService get() {  
      // Reads the service from the component on every get; a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HistoryServiceProvider implements Provider<HistoryService> {
    private final ServicesComponent servicesComponent;
  
    HistoryServiceProvider(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }
  
    @Override
    public HistoryService get() {  
      // Same pattern as above: the history service is fetched fresh on each get and must not be
      // null.
      return Preconditions.checkNotNull(servicesComponent.historyService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
