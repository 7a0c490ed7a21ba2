/*
 * Creates presenters from three providers, for the display name, the platform and the router, then
 * applies member injection to each result. Every get builds a new presenter and reads each
 * provider again, so a value that changes in a provider reaches only presenters built afterwards.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.ring.gateway.model.Platform;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsReactivatePresenterImpl_Factory implements Factory<AppControlsReactivatePresenterImpl> {
  private final MembersInjector<AppControlsReactivatePresenterImpl> membersInjector;

  /**
   * A plain String provider; the qualifier that selects this value sits on the presenter's
   * constructor parameter, not here.
   */
  private final Provider<String> displayNameProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  public AppControlsReactivatePresenterImpl_Factory(MembersInjector<AppControlsReactivatePresenterImpl> membersInjector, Provider<String> displayNameProvider, Provider<Platform> platformProvider, Provider<ContentFilteringRouter> routerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert displayNameProvider != null;
    this.displayNameProvider = displayNameProvider;
    assert platformProvider != null;
    this.platformProvider = platformProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override 
  public final AppControlsReactivatePresenterImpl get() {    
    // Arguments are pulled in constructor order (name, platform, router), and member injection
    // follows construction.
    return MembersInjectors.injectMembers(membersInjector, new AppControlsReactivatePresenterImpl(displayNameProvider.get(), platformProvider.get(), routerProvider.get()));
  }

  /**
   * Static equivalent of the constructor; the asserts in the constructor guard all four arguments
   * when assertions are enabled.
   */
  public static Factory<AppControlsReactivatePresenterImpl> create(MembersInjector<AppControlsReactivatePresenterImpl> membersInjector, Provider<String> displayNameProvider, Provider<Platform> platformProvider, Provider<ContentFilteringRouter> routerProvider) {  
    return new AppControlsReactivatePresenterImpl_Factory(membersInjector, displayNameProvider, platformProvider, routerProvider);
  }
}
