/*
 * Dagger-built ActivityComponent that creates no objects of its own. Each of its three provision
 * methods forwards to the parent AppComponent through a small adapter provider that rejects null.
 * The Builder must receive an AppComponent before build. Injecting a DebugActivity does nothing,
 * because the activity has no members for this component to set.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.screens.debug.DebugActivity;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private Provider<UninstallModule> uninstallModuleProvider;

  private Provider<DataStore> dataStoreProvider;

  /**
   * initialize runs from the constructor, so all three providers exist as soon as build returns.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters are not wrapped in DoubleCheck, so whether instances are reused depends
    // entirely on how AppComponent supplies each object.
    this.automaticSetupModuleProvider =
        new com_fenlazo_contentfiltering_app_dagger_AppComponent_automaticSetupModule(
            builder.appComponent);
    this.uninstallModuleProvider =
        new com_fenlazo_contentfiltering_app_dagger_AppComponent_uninstallModule(
            builder.appComponent);
    this.dataStoreProvider =
        new com_fenlazo_contentfiltering_app_dagger_AppComponent_dataStore(
            builder.appComponent);
  }

  @Override
  public void inject(DebugActivity debugActivity) {
    // This is a no-op injector, so debugActivity is left exactly as it was passed in.
    MembersInjectors.<DebugActivity>noOp().injectMembers(debugActivity);
  }

  @Override
  public AutomaticSetupModule automaticSetupModule() {
    return automaticSetupModuleProvider.get();
  }

  @Override
  public UninstallModule uninstallModule() {
    return uninstallModuleProvider.get();
  }

  @Override
  public DataStore dataStore() {
    return dataStoreProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The null check still runs, so passing null throws even though the module is otherwise
      // ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // appComponent is the only required input; if it was never set, build fails here with an
      // IllegalStateException rather than later, on first use.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }

  /**
   * Adapter that turns AppComponent.automaticSetupModule into a Provider; the two sibling classes
   * below do the same for uninstallModule and dataStore.
   */
  private static class com_fenlazo_contentfiltering_app_dagger_AppComponent_automaticSetupModule
      implements Provider<AutomaticSetupModule> {
    private final AppComponent appComponent;

    com_fenlazo_contentfiltering_app_dagger_AppComponent_automaticSetupModule(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AutomaticSetupModule get() {
      // Each get asks the parent again and turns a null into a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          appComponent.automaticSetupModule(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_contentfiltering_app_dagger_AppComponent_uninstallModule
      implements Provider<UninstallModule> {
    private final AppComponent appComponent;

    com_fenlazo_contentfiltering_app_dagger_AppComponent_uninstallModule(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UninstallModule get() {
      return Preconditions.checkNotNull(
          appComponent.uninstallModule(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_contentfiltering_app_dagger_AppComponent_dataStore
      implements Provider<DataStore> {
    private final AppComponent appComponent;

    com_fenlazo_contentfiltering_app_dagger_AppComponent_dataStore(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataStore get() {
      return Preconditions.checkNotNull(
          appComponent.dataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
