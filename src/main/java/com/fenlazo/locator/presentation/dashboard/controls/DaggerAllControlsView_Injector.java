/*
 * Supplies AllControlsView with its presenter. initialize wires an AllControlsPresenter_Factory
 * with a no-op members injector, so providePresenter returns a new, otherwise untouched presenter
 * on each call.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import com.fenlazo.locator.bizlogic.ServicesComponent;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAllControlsView_Injector implements AllControlsView.Injector {

  private Provider<AllControlsPresenter> presenterProvider;

  DaggerAllControlsView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider =
        AllControlsPresenter_Factory.create(MembersInjectors.<AllControlsPresenter>noOp());
  }

  @Override
  public AllControlsPresenter providePresenter() {
    return presenterProvider.get();
  }

  /**
   * The private constructor leaves builder() as the only way to create a Builder, and
   * servicesComponent is set directly by AllControlsView.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {}
  }
}
