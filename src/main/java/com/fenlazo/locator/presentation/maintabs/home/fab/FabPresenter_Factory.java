package com.fenlazo.locator.presentation.maintabs.home.fab;

import dagger.a.c;
import dagger.a.f;
import dagger.a_2;

/**
 * Makes a new FabPresenter on every get(), after running the member injector on it.
 */
public final class FabPresenter_Factory implements c<FabPresenter> {
  private final a_2<FabPresenter> membersInjector;

  public FabPresenter_Factory(a_2<FabPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final FabPresenter get() {
    return f.a(membersInjector, new FabPresenter());
  }

  public static c<FabPresenter> create(a_2<FabPresenter> membersInjector) {
    return new FabPresenter_Factory(membersInjector);
  }
}
