/*
 * Builds ProfileImageGetter instances for Dagger: the constructor or create() stores one provider
 * per dependency, and each get() call pulls a value from all four providers and passes them to a
 * new ProfileImageGetter in the order its constructor takes them. Nothing is cached here, so each
 * get() returns a fresh instance.
 */
package com.fenlazo.locator.presentation.ui;

import android.content.Context;

import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that creates and injects dependencies into the {@link ProfileImageGetter} class.
 */
public final class ProfileImageGetter_Factory implements Factory<ProfileImageGetter> {

    /**
     * Providers rather than resolved values are kept, so each dependency is looked up only when
     * get() runs, not when the factory is built.
     */
    private final Provider<Context> contextProvider;
    private final Provider<MapPinDecorator> mapPinDecoratorProvider;
    private final Provider<ProfileBackgroundFactory> backgroundFactoryProvider;
    private final Provider<UserImageService> userImageServiceProvider;

    public ProfileImageGetter_Factory(
            Provider<Context> contextProvider,
            Provider<MapPinDecorator> mapPinDecoratorProvider,
            Provider<ProfileBackgroundFactory> backgroundFactoryProvider,
            Provider<UserImageService> userImageServiceProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and only surfaces as a NullPointerException inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert mapPinDecoratorProvider != null;
        this.mapPinDecoratorProvider = mapPinDecoratorProvider;
        assert backgroundFactoryProvider != null;
        this.backgroundFactoryProvider = backgroundFactoryProvider;
        assert userImageServiceProvider != null;
        this.userImageServiceProvider = userImageServiceProvider;
    }

    @Override
    public final ProfileImageGetter get() {
        return new ProfileImageGetter(
                contextProvider.get(),
                mapPinDecoratorProvider.get(),
                backgroundFactoryProvider.get(),
                userImageServiceProvider.get());
    }

    public static Factory<ProfileImageGetter> create(
            Provider<Context> contextProvider,
            Provider<MapPinDecorator> mapPinDecoratorProvider,
            Provider<ProfileBackgroundFactory> backgroundFactoryProvider,
            Provider<UserImageService> userImageServiceProvider) {
        return new ProfileImageGetter_Factory(
                contextProvider, mapPinDecoratorProvider, backgroundFactoryProvider, userImageServiceProvider);
    }
}
