/*
 * Supplies AboutPresenter instances through a provider built from AboutPresenter_Factory with a
 * no-op members injector. The Builder carries no settings and serves only as the constructor
 * argument that AboutView creates.
 */
package com.fenlazo.locator.presentation.maintabs.settings.about;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAboutView_Injector implements AboutView.Injector {
  private Provider<AboutPresenter> presenterProvider;

  DaggerAboutView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider = AboutPresenter_Factory.create(MembersInjectors.<AboutPresenter>noOp());
  }

  @Override
  public final AboutPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private Builder() {}
  }
}
