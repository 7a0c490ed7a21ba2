/*
 * Wires UserItemHolder's dependencies. A Context from ContextModule feeds MapPinDecorator, and
 * UserImageService comes from the ServicesComponent. Both, plus a ProfileBackgroundFactory, build
 * the ProfileImageGetter that goes into each holder's profileImageGetter field. initialize creates
 * every provider once, in dependency order, when the injector is built, and inject only runs the
 * stored members injector.
 */
package com.fenlazo.locator.presentation.dashboard.actionbar;

import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter_Factory;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator_Factory;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated class
 */
public final class DaggerItemViewHolderInjector implements ItemViewHolderInjector {
    private Provider<Context> contextProvider;
    private Provider<MapPinDecorator> mapPinDecoratorProvider;
    private Provider<UserImageService> userImageServiceProvider;
    private Provider<ProfileImageGetter> profileImageGetterProvider;
    private MembersInjector<UserItemHolder> userItemHolderMembersInjector;

    DaggerItemViewHolderInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters here: each provider is made from ones assigned on earlier lines, so moving
        // a line up would pass a still-null field along.
        this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
        this.mapPinDecoratorProvider = MapPinDecorator_Factory.create(contextProvider);
        this.userImageServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(builder.servicesComponent);
        this.profileImageGetterProvider = ProfileImageGetter_Factory.create(contextProvider, mapPinDecoratorProvider, ProfileBackgroundFactory_Factory.create(),
            userImageServiceProvider);
        this.userItemHolderMembersInjector = UserItemHolder_MembersInjector.create(profileImageGetterProvider);
    }

    @Override
    public final void inject(UserItemHolder userItemHolder) {
        userItemHolderMembersInjector.injectMembers(userItemHolder);
    }

    /**
     * Adapts the component's userImageService method to a Provider. It asks the component on every
     * get() and throws if the component returns null.
     */
    private static class com_fenlazo_locator_bizlogic_ServicesComponent_userImageService implements Provider<UserImageService> {
        private final ServicesComponent servicesComponent;

        com_fenlazo_locator_bizlogic_ServicesComponent_userImageService(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public UserImageService get() {
            return Preconditions.checkNotNull(servicesComponent.userImageService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Has no build method. Callers in the same package set its two fields directly and pass it to
     * the package-private injector constructor, as UserItemHolder does.
     */
    public static final class Builder {
        ContextModule contextModule;
        ServicesComponent servicesComponent;

        private Builder() {
        }
    }
}
