/*
 * Builds the object graph behind EditFamilyMemberPresenter from three inputs held by the Builder:
 * a ServicesComponent, a ContextModule and a UserIdModule. The constructor wires every provider
 * once. Services come from the component through small nested Provider classes, the Context comes
 * from the ContextModule, and a String user id comes from the UserIdModule. These feed an
 * EditUserInteractor provider and finally the presenter provider, which getPresenter asks on each
 * call.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import android.content.Context;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerEditFamilyMemberView_Injector implements EditFamilyMemberView.Injector {
  /**
   * Each provider field is assigned once, in the constructor, and is not changed afterwards.
   */
  private Provider<Context> contextProvider;

  private Provider<MapPinDecorator> mapPinDecoratorProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<ProfileImageGetter> profileImageGetterProvider;

  private Provider<EditUserService> editUserServiceProvider;

  private Provider<AdminService> adminServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<String> userIdProvider;

  private Provider<EditUserInteractor> editUserInteractorProvider;

  private Provider<ContextResourceProvider> contextResourceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<UserCreationService> userCreationServiceProvider;

  private Provider<EditFamilyMemberPresenter> editFamilyMemberPresenterProvider;

  DaggerEditFamilyMemberView_Injector(Builder builder) {
    // Assignments follow dependency order, so each provider exists before any factory that takes
    // it; for example, contextProvider comes before mapPinDecoratorProvider and
    // profileImageGetterProvider. Reading a field before its assignment would pass null into a
    // factory.
    assert builder != null;
    // The component-backed providers only store the component, and nothing is fetched from it
    // until get() is called.
    userFinderServiceProvider =
        new UserFinderServiceProvider(builder.servicesComponent);
    currentGroupAndUserServiceProvider =
        new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
    // The Context comes from the ContextModule, not the ServicesComponent. The map pin decorator,
    // the profile image getter and the resource provider all share this one provider.
    contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);
    userImageServiceProvider = new UserImageServiceProvider(builder.servicesComponent);
    // ProfileBackgroundFactory's provider comes from a no-argument create(), so it takes no inputs
    // from this graph.
    profileImageGetterProvider =
        ProfileImageGetter_Factory.create(
            contextProvider,
            mapPinDecoratorProvider,
            ProfileBackgroundFactory_Factory.create(),
            userImageServiceProvider);
    editUserServiceProvider = new EditUserServiceProvider(builder.servicesComponent);
    adminServiceProvider = new AdminServiceProvider(builder.servicesComponent);
    // The user id is a plain String from the UserIdModule and goes only into the interactor.
    userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    // Argument order must match EditUserInteractor_Factory.create. The interactor collects user
    // lookup, current group and user, profile images, editing and admin services around the one
    // user id.
    editUserInteractorProvider =
        EditUserInteractor_Factory.create(
            userFinderServiceProvider,
            currentGroupAndUserServiceProvider,
            profileImageGetterProvider,
            editUserServiceProvider,
            adminServiceProvider,
            userIdProvider);
    contextResourceProvider = ContextResourceProvider_Factory.create(contextProvider);
    // Generic types are invariant, so routing through the raw Provider type is what lets the
    // ContextResourceProvider provider be stored as a Provider<ResourceProvider>; the cast is
    // unchecked.
    resourceProvider = (Provider<ResourceProvider>) (Provider) contextResourceProvider;
    analyticsServiceProvider = new AnalyticsServiceProvider(builder.servicesComponent);
    currentUserPropertiesServiceProvider =
        new CurrentUserPropertiesServiceProvider(builder.servicesComponent);
    userCreationServiceProvider =
        new UserCreationServiceProvider(builder.servicesComponent);
    // MembersInjectors.noOp() means no member injection runs after construction, so the presenter
    // gets everything it needs through these five providers.
    editFamilyMemberPresenterProvider =
        EditFamilyMemberPresenter_Factory.create(
            MembersInjectors.<EditFamilyMemberPresenter>noOp(),
            editUserInteractorProvider,
            resourceProvider,
            analyticsServiceProvider,
            currentUserPropertiesServiceProvider,
            userCreationServiceProvider);
  }

  /**
   * Returns an empty Builder whose package-private fields are read directly by the constructor. A
   * null servicesComponent only shows up as a NullPointerException when a service is first
   * requested.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public EditFamilyMemberPresenter getPresenter() {
    return editFamilyMemberPresenterProvider.get();
  }

  public static final class Builder {
    ContextModule contextModule;

    ServicesComponent servicesComponent;

    UserIdModule userIdModule;

    private Builder() {}
  }

  /**
   * Each nested provider defers to one ServicesComponent method and rejects a null result through
   * Preconditions.checkNotNull, which throws NullPointerException with the given message. The
   * seven classes below follow the same pattern.
   */
  private static class UserFinderServiceProvider implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    UserFinderServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      // The component is asked again on every get(), so any caching is up to the
      // ServicesComponent.
      return Preconditions.checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the interactor only; the presenter does not take this service directly.
   */
  private static class CurrentGroupAndUserServiceProvider implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the profile image getter, alongside the context-based map pin decorator.
   */
  private static class UserImageServiceProvider implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    UserImageServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {
      return Preconditions.checkNotNull(servicesComponent.userImageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The edit and admin services both go into the interactor, not the presenter.
   */
  private static class EditUserServiceProvider implements Provider<EditUserService> {
    private final ServicesComponent servicesComponent;

    EditUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public EditUserService get() {
      return Preconditions.checkNotNull(servicesComponent.editUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdminServiceProvider implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    AdminServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      return Preconditions.checkNotNull(servicesComponent.adminService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed straight to the presenter rather than to the interactor.
   */
  private static class AnalyticsServiceProvider implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    AnalyticsServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      return Preconditions.checkNotNull(servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also goes only to the presenter.
   */
  private static class CurrentUserPropertiesServiceProvider implements Provider<CurrentUserPropertiesService> {
    private final ServicesComponent servicesComponent;

    CurrentUserPropertiesServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentUserPropertiesService get() {
      return Preconditions.checkNotNull(servicesComponent.currentUserPropertiesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last of the presenter's direct dependencies; like the others, it is looked up only when
   * get() is called.
   */
  private static class UserCreationServiceProvider implements Provider<UserCreationService> {
    private final ServicesComponent servicesComponent;

    UserCreationServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserCreationService get() {
      return Preconditions.checkNotNull(servicesComponent.userCreationService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
