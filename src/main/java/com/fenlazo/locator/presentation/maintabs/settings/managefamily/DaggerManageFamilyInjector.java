/*
 * Wires the family-management screen. It turns a ServicesComponent and a ContextModule into
 * providers for ManageFamilyPresenter and for the ProfileImageGetter injected into each
 * FamilyMemberViewHolder. Callers go through builder(), must set serviceComponent, then call
 * build(). initialize then creates each provider once, in dependency order. The four service
 * providers read their service from the component each time get() runs, so a null from the
 * component fails at that moment rather than at build time.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import android.content.Context;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerManageFamilyInjector implements ManageFamilyInjector {
  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<FilterSortUserService> filterSortUserServiceProvider;

  private Provider<ManageFamilyPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<MapPinDecorator> mapPinDecoratorProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<ProfileImageGetter> profileImageGetterProvider;

  /**
   * Fills the profileImageGetter field of a view holder, and is used only by inject.
   */
  private MembersInjector<FamilyMemberViewHolder> membersInjector;

  private DaggerManageFamilyInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the provider fields as they are at that moment,
   * so contextProvider must be set before mapPinDecoratorProvider. Both, plus
   * userImageServiceProvider, must be set before profileImageGetterProvider.
   */
  private void initialize(final Builder builder) {
    this.currentGroupAndUserServiceProvider =
        new CurrentGroupAndUserServiceProvider(builder.serviceComponent);

    this.userFinderServiceProvider = new UserFinderServiceProvider(builder.serviceComponent);

    this.filterSortUserServiceProvider = new FilterSortUserServiceProvider(builder.serviceComponent);

    // The presenter factory gets its three service providers and a no-op members injector, so no
    // field injection follows construction.
    this.presenterProvider =
        ManageFamilyPresenter_Factory.create(
            dagger.internal.MembersInjectors.<ManageFamilyPresenter>noOp(),
            currentGroupAndUserServiceProvider,
            userFinderServiceProvider,
            filterSortUserServiceProvider);

    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);

    this.mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);

    this.userImageServiceProvider = new UserImageServiceProvider(builder.serviceComponent);

    // ProfileImageGetter is assembled from four parts: the context, a MapPinDecorator built on
    // that same context, a ProfileBackgroundFactory and the user image service.
    this.profileImageGetterProvider =
        ProfileImageGetter_Factory.create(
            contextProvider,
            mapPinDecoratorProvider,
            ProfileBackgroundFactory_Factory.create(),
            userImageServiceProvider);

    this.membersInjector =
        FamilyMemberViewHolder_MembersInjector.create(profileImageGetterProvider);
  }

  @Override
  public final ManageFamilyPresenter getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public final void inject(FamilyMemberViewHolder viewHolder) {
    // Sets viewHolder.profileImageGetter from a fresh get() on its provider. A null holder throws
    // NullPointerException.
    membersInjector.injectMembers(viewHolder);
  }

  public static final class Builder {
    private ContextModule contextModule;

    private ServicesComponent serviceComponent;

    private Builder() {}

    public final ManageFamilyInjector build() {
      // This builder has no setter for contextModule, so it is always a new ContextModule.
      if (contextModule == null) {
        this.contextModule = new ContextModule();
      }
      // Building without serviceComponent fails here with an IllegalStateException naming
      // ServicesComponent, because every service provider reads from it.
      if (serviceComponent == null) {
        throw new IllegalStateException(
            ServicesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerManageFamilyInjector(this);
    }

    public final Builder serviceComponent(ServicesComponent serviceComponent) {
      // Rejects null right away, so a null component fails at this setter rather than at build.
      this.serviceComponent = Preconditions.checkNotNull(serviceComponent);
      return this;
    }
  }

  private static class CurrentGroupAndUserServiceProvider
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent serviceComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent serviceComponent) {
      this.serviceComponent = serviceComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      // Runs on each get(). The component's result is returned as it is, and a null result throws
      // NullPointerException with this message. The three providers below follow the same pattern
      // for their own service.
      return Preconditions.checkNotNull(
          serviceComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserFinderServiceProvider implements Provider<UserFinderService> {
    private final ServicesComponent serviceComponent;

    UserFinderServiceProvider(ServicesComponent serviceComponent) {
      this.serviceComponent = serviceComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          serviceComponent.userFinderService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FilterSortUserServiceProvider implements Provider<FilterSortUserService> {
    private final ServicesComponent serviceComponent;

    FilterSortUserServiceProvider(ServicesComponent serviceComponent) {
      this.serviceComponent = serviceComponent;
    }

    @Override
    public FilterSortUserService get() {
      return Preconditions.checkNotNull(
          serviceComponent.filterSortUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserImageServiceProvider implements Provider<UserImageService> {
    private final ServicesComponent serviceComponent;

    UserImageServiceProvider(ServicesComponent serviceComponent) {
      this.serviceComponent = serviceComponent;
    }

    @Override
    public UserImageService get() {
      return Preconditions.checkNotNull(
          serviceComponent.userImageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
