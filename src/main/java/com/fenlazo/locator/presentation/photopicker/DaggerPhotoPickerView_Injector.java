/*
 * Wires the photo picker's objects together and hands out presenters through getPresenter. The
 * constructor turns the builder's three inputs into providers: the photo picker module gives the
 * user id and photo prefix, the services component gives four services through small adapter
 * classes, and the context module gives the Context used by both the bitmap decoder and the
 * resource provider. All of these feed one presenter factory, and each getPresenter call runs that
 * factory, which constructs a new PhotoPickerPresenter.
 */
package com.fenlazo.locator.presentation.photopicker;

import android.content.Context;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoPickerView_Injector implements PhotoPickerView.Injector {
  private Provider<String> userIdProvider;

  private Provider<String> photoPrefixProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<EditUserService> editUserServiceProvider;

  private Provider<UserImageService> userImageServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<BitmapDecoder> bitmapDecoderProvider;

  private Provider<ContextResourceProvider> contextResourceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<PhotoPickerPresenter> presenterProvider;

  DaggerPhotoPickerView_Injector(Builder builder) {  assert builder != null;
    // The user id and photo prefix come from the module's getters, which are read again and
    // null-checked on each get.
    this.userIdProvider = PhotoPickerModule_GetUserIdFactory.create(builder.photoPickerModule);
    this.photoPrefixProvider = PhotoPickerModule_GetPhotoPrefixFactory.create(builder.photoPickerModule);
    // Each service provider calls the services component on every get and throws
    // NullPointerException if the component returns null.
    this.currentGroupAndUserServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(builder.servicesComponent);
    this.userFinderServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(builder.servicesComponent);
    this.editUserServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_editUserService(builder.servicesComponent);
    this.userImageServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(builder.servicesComponent);
    // Order matters: contextProvider must be assigned before the decoder and resource factories
    // that take it, and every provider before the presenter factory, or those factories would
    // receive null providers and fail when used.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    // The decoder and the resource provider share this one Context provider.
    this.bitmapDecoderProvider = BitmapDecoder_Factory.create(contextProvider);
    this.contextResourceProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast lets the ContextResourceProvider provider serve as the ResourceProvider
    // dependency without a wrapper; the generic types are not checked at this point.
    this.resourceProvider = (Provider) contextResourceProvider;
    // The no-op members injector means the presenter gets no field injection after construction,
    // so everything it needs arrives through its constructor in this argument order.
    this.presenterProvider = PhotoPickerPresenter_Factory.create( MembersInjectors.<PhotoPickerPresenter>noOp(), userIdProvider, photoPrefixProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider, editUserServiceProvider, userImageServiceProvider, bitmapDecoderProvider, resourceProvider);
  }

  /**
   * Returns an empty Builder; its package-private fields are read directly by the constructor.
   */
  public static Builder builder() {  return new Builder();
  }

  /**
   * Each call yields a new presenter, so a caller that needs one presenter across calls must keep
   * the returned instance.
   */
  @Override
  public final PhotoPickerPresenter getPresenter() {  return presenterProvider.get();
  }

  /**
   * Holds the three inputs the injector constructor reads.
   */
  public static final class Builder {
    ContextModule contextModule;

    ServicesComponent servicesComponent;

    PhotoPickerModule photoPickerModule;

    private Builder() {
    }
  }

  /**
   * Adapts one component method to a Provider, calling that method anew on each get.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(ServicesComponent servicesComponent) {      this.servicesComponent = servicesComponent;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message when the component
     * returns null.
     */
    @Override
    public CurrentGroupAndUserService get() {      return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_editUserService implements Provider<EditUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_editUserService(ServicesComponent servicesComponent) {      this.servicesComponent = servicesComponent;
    }

    @Override
    public EditUserService get() {      return Preconditions.checkNotNull(servicesComponent.editUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(ServicesComponent servicesComponent) {      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {      return Preconditions.checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userImageService implements Provider<UserImageService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(ServicesComponent servicesComponent) {      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserImageService get() {      return Preconditions.checkNotNull(servicesComponent.userImageService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
