/*
 * Creates MapPresenter instances for Dagger. Each get call builds a new presenter from the current
 * values of the three providers, then passes it through the members injector before returning it.
 * create is a static shortcut to the constructor.
 */
package com.fenlazo.locator.presentation.map.conductor;

import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
    private final MembersInjector<MapPresenter> membersInjector;
    private final Provider<UserImageService> userImageServiceProvider;
    private final Provider<ProfileImageGetter> profileImageGetterProvider;
    private final Provider<LocalDeviceLocationService> locationServiceProvider;

    /**
     * The null checks are Java assert statements, which run only when assertions are enabled at
     * runtime.
     */
    public MapPresenter_Factory(MembersInjector<MapPresenter> membersInjector, Provider<UserImageService> provider, Provider<ProfileImageGetter> provider2, Provider<LocalDeviceLocationService> provider3) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.userImageServiceProvider = provider;
        assert provider2 != null;
        this.profileImageGetterProvider = provider2;
        assert provider3 != null;
        this.locationServiceProvider = provider3;
    }

    /**
     * Every call asks each provider for a value, so whether dependencies are shared between
     * presenters depends on how those providers are scoped.
     */
    public MapPresenter get() {
        MapPresenter mapPresenter = new MapPresenter(this.userImageServiceProvider.get(), this.profileImageGetterProvider.get(), this.locationServiceProvider.get());
        MembersInjector<MapPresenter> injector = this.membersInjector;
        MembersInjectors.injectMembers(injector, mapPresenter);
        return mapPresenter;
    }

    public static Factory<MapPresenter> create(MembersInjector<MapPresenter> membersInjector, Provider<UserImageService> provider, Provider<ProfileImageGetter> provider2, Provider<LocalDeviceLocationService> provider3) {
        return new MapPresenter_Factory(membersInjector, provider, provider2, provider3);
    }
}
