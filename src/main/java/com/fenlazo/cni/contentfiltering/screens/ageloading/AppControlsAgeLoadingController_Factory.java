/*
 * Creates controllers for the dependency graph. Each get() takes a presenter from
 * presenterProvider, builds a new controller with it, and runs membersInjector on that instance
 * before returning it. create only wraps its two arguments in a new factory.
 */
package com.fenlazo.cni.contentfiltering.screens.ageloading;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsAgeLoadingController_Factory implements Factory<AppControlsAgeLoadingController> {
  private final MembersInjector<AppControlsAgeLoadingController> membersInjector;

  private final Provider<AppControlsAgeLoadingContract.Presenter> presenterProvider;

  public AppControlsAgeLoadingController_Factory(
      MembersInjector<AppControlsAgeLoadingController> membersInjector, 
      Provider<AppControlsAgeLoadingContract.Presenter> presenterProvider) {  
    // These checks run only when Java assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AppControlsAgeLoadingController get() {    
    // Nothing is cached, so every call yields a separate controller.
    return MembersInjectors.injectMembers(
        membersInjector, new AppControlsAgeLoadingController(presenterProvider.get()));
  }

  public static Factory<AppControlsAgeLoadingController> create(
      MembersInjector<AppControlsAgeLoadingController> membersInjector, 
      Provider<AppControlsAgeLoadingContract.Presenter> presenterProvider) {  
    return new AppControlsAgeLoadingController_Factory(membersInjector, presenterProvider);
  }
}
