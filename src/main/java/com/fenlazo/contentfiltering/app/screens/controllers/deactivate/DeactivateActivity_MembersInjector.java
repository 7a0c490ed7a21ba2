/*
 * Fills DeactivateActivity's navigator field from a Provider. The injector keeps that Provider
 * from construction and, on each injectMembers call, writes whatever the Provider's get returns
 * into the field.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import com.fenlazo.contentfiltering.app.screens.routing.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivateActivity_MembersInjector implements MembersInjector<DeactivateActivity> {
  private final Provider<Navigator> navigatorProvider;

  public DeactivateActivity_MembersInjector(Provider<Navigator> navigatorProvider) {  
    // This null check is an assert, so it only runs when JVM assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DeactivateActivity> create(Provider<Navigator> navigatorProvider) {  
      return new DeactivateActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public final void injectMembers(DeactivateActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two activities share a Navigator depends on the
    // Provider.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * This is a static form of the same assignment, and it skips the explicit null check.
   */
  public static void injectNavigator(DeactivateActivity instance, Provider<Navigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }
}
