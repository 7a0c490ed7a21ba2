/*
 * Dagger implementation of FabView.Injector. It builds FabPresenter through FabPresenter_Factory
 * with a no-op members injector. The provider is not wrapped in any caching, so getPresenter
 * returns a new presenter on each call.
 */
package com.fenlazo.locator.presentation.maintabs.home.fab;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerFabView_Injector implements FabView.Injector {
  private Provider<FabPresenter> fabPresenterProvider;

  private DaggerFabView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static FabView.Injector create() {
    Builder builder = new Builder();
    return new DaggerFabView_Injector(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.fabPresenterProvider =
        FabPresenter_Factory.create(
            MembersInjectors.<FabPresenter>noOp());
  }

  @Override
  public final FabPresenter getPresenter() {
    return fabPresenterProvider.get();
  }

  /**
   * Has nothing to configure. Its private constructor leaves create as the only way to obtain an
   * injector.
   */
  public static final class Builder {
    private Builder() {}
  }
}
