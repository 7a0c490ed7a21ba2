/*
 * Wires the providers that fill the two injected fields of FamilyListItemViewHolder, its
 * ProfileImageGetter and ResourceProvider. A Builder carries a ContextModule and a
 * ServicesComponent. initialize builds the provider graph from them once, and injectMembers then
 * hands each view holder to the members injector at the end of that graph. The Context from the
 * module feeds the map pin decorator, the profile image getter and the resource provider. The user
 * image service is looked up on the ServicesComponent.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFamilyListItemViewHolder_Injector implements FamilyListItemViewHolder.Injector {
  private Provider<Context> contextProvider;

  private Provider<MapPinDecorator> mapPinDecoratorProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<ProfileImageGetter> profileImageGetterProvider;

  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private MembersInjector<FamilyListItemViewHolder> membersInjector;

  DaggerFamilyListItemViewHolder_Injector(Builder builder) {
    // The assert only runs when JVM assertions are enabled; otherwise a null builder fails in
    // initialize with a NullPointerException when builder.contextModule is read.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // builder.contextModule must already be set, because the factory receives the module reference
    // at this point; FamilyListItemViewHolder.injectDependencies fills it in before constructing.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);
    // This adapter asks the ServicesComponent for the UserImageService on every get(), not once at
    // construction.
    this.userImageServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(
            builder.servicesComponent);
    // The order of assignments matters: create receives the current values of contextProvider and
    // mapPinDecoratorProvider, so moving this above their assignments would pass null providers.
    this.profileImageGetterProvider =
        ProfileImageGetter_Factory.create(
            contextProvider,
            mapPinDecoratorProvider,
            ProfileBackgroundFactory_Factory.create(),
            userImageServiceProvider);
    this.contextResourceProviderProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast lets the same ContextResourceProvider provider serve the field typed as
    // ResourceProvider; generics are erased, so no check happens at this line.
    this.resourceProviderProvider = (Provider) contextResourceProviderProvider;
    this.membersInjector =
        FamilyListItemViewHolder_MembersInjector.create(
            profileImageGetterProvider, resourceProviderProvider);
  }

  @Override
  public void injectMembers(FamilyListItemViewHolder familyListItemViewHolder) {
    membersInjector.injectMembers(familyListItemViewHolder);
  }

  /**
   * The fields are package-private and start null, so the caller sets them directly; the private
   * constructor forces creation through builder().
   */
  public static final class Builder {
    ContextModule contextModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userImageService
      implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {
      // Preconditions.checkNotNull throws a NullPointerException with this message if the
      // component method returns null.
      return Preconditions.checkNotNull(
          servicesComponent.userImageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
