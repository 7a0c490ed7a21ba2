/*
 * Builds AppControlsEnterWebsitePresenterImpl instances for Dagger from nine providers: two
 * strings, the BlockType, the UI and toolbar state handlers, the content filtering router,
 * analytics, current user properties and the policies interactor. get calls each provider, passes
 * the results to the presenter constructor and then runs the members injector on the new object,
 * so each dependency is fetched again per call unless a provider itself caches. create is the
 * static entry point that stores the providers without resolving any of them.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.BlockType;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsEnterWebsitePresenterImpl_Factory implements Factory<AppControlsEnterWebsitePresenterImpl> {
  private final MembersInjector<AppControlsEnterWebsitePresenterImpl> membersInjector;

  /**
   * The two String providers share one type, so only their position tells them apart:
   * firstStringProvider feeds the constructor's first parameter and secondStringProvider its
   * second, and swapping them at a create call would compile but hand the presenter the wrong
   * strings.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  /**
   * Any Provider of BlockType fits here; the Module-backed ProvidesBlockTypeFactory in this
   * package is one such Factory, returning the type chosen when the Module was built.
   */
  private final Provider<BlockType> blockTypeProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private final Provider<PoliciesInteractor> policiesInteractorProvider;

  public AppControlsEnterWebsitePresenterImpl_Factory(MembersInjector<AppControlsEnterWebsitePresenterImpl> membersInjector, Provider<String> firstStringProvider, Provider<String> secondStringProvider, Provider<BlockType> blockTypeProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider, Provider<PoliciesInteractor> policiesInteractorProvider) {
    // As in the other factories, these null checks only fire with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert firstStringProvider != null;
    this.firstStringProvider = firstStringProvider;
    assert secondStringProvider != null;
    this.secondStringProvider = secondStringProvider;
    assert blockTypeProvider != null;
    this.blockTypeProvider = blockTypeProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert policiesInteractorProvider != null;
    this.policiesInteractorProvider = policiesInteractorProvider;
  }

  @Override
  public final AppControlsEnterWebsitePresenterImpl get() {  
    // Provider calls happen in constructor argument order before construction, so an exception
    // from any provider stops the build before a presenter exists; members injection then fills
    // fields after the constructor returns.
    return MembersInjectors.injectMembers(membersInjector, new AppControlsEnterWebsitePresenterImpl(firstStringProvider.get(), secondStringProvider.get(), blockTypeProvider.get(), uiStateHandlerProvider.get(), toolbarStateHandlerProvider.get(), routerProvider.get(), analyticsServiceProvider.get(), currentUserPropertiesServiceProvider.get(), policiesInteractorProvider.get()));
  }

  public static Factory<AppControlsEnterWebsitePresenterImpl> create(MembersInjector<AppControlsEnterWebsitePresenterImpl> membersInjector, Provider<String> firstStringProvider, Provider<String> secondStringProvider, Provider<BlockType> blockTypeProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider, Provider<PoliciesInteractor> policiesInteractorProvider) {  
    return new AppControlsEnterWebsitePresenterImpl_Factory(membersInjector, firstStringProvider, secondStringProvider, blockTypeProvider, uiStateHandlerProvider, toolbarStateHandlerProvider, routerProvider, analyticsServiceProvider, currentUserPropertiesServiceProvider, policiesInteractorProvider);
  }
}
