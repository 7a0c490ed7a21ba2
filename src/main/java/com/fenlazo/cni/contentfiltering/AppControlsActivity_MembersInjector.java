/*
 * Dagger members injector for AppControlsActivity. It keeps providers for the presenter and the
 * content-filtering router, and on injectMembers asks each provider for a value and stores it in
 * presenter2 and router. A null activity is refused with a NullPointerException before either
 * provider is asked.
 */
package com.fenlazo.cni.contentfiltering;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppControlsActivity_MembersInjector implements MembersInjector<AppControlsActivity> {
  private final Provider<AppControlsPresenter.MyPresenter> presenterProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  public AppControlsActivity_MembersInjector(
      Provider<AppControlsPresenter.MyPresenter> presenterProvider,
      Provider<ContentFilteringRouter> routerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AppControlsActivity> create(
      Provider<AppControlsPresenter.MyPresenter> presenterProvider,
      Provider<ContentFilteringRouter> routerProvider) {
    return new AppControlsActivity_MembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(AppControlsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into the protected fields, which works because this class shares the
    // activity's package.
    instance.presenter2 = presenterProvider.get();
    instance.router = routerProvider.get();
  }
}
