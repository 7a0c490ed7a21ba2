/*
 * Dagger factory for HomeTabPresenter. It stores four providers and, on every get, builds a new
 * presenter from the user id, interactor and receiver, then applies the members injector. create
 * constructs the factory, which checks its arguments with asserts.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeTabPresenter_Factory implements Factory<HomeTabPresenter> {
    /**
     * Runs after the constructor, on the finished presenter. DaggerHomeTabView_Injector passes a
     * no-op injector, so nothing more is set.
     */
    private final MembersInjector<HomeTabPresenter> presenterInjector;

    private final Provider<String> userIdProvider;

    private final Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider;

    private final Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider;


    public HomeTabPresenter_Factory(
            MembersInjector<HomeTabPresenter> presenterInjector,
            Provider<String> userIdProvider,
            Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider,
            Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider) {
        // These null checks apply only when JVM assertions are enabled.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert userIdProvider != null;
        this.userIdProvider = userIdProvider;
        assert mapFamilyListInteractorProvider != null;
        this.mapFamilyListInteractorProvider = mapFamilyListInteractorProvider;
        assert locationStateChangedReceiverProvider != null;
        this.locationStateChangedReceiverProvider = locationStateChangedReceiverProvider;
    }

    @Override
    public HomeTabPresenter get() {
        // The constructor runs first and the members injector second. Injected fields are
        // therefore not yet available inside the presenter's constructor. Each call builds a new
        // presenter.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new HomeTabPresenter(
                        userIdProvider.get(),
                        mapFamilyListInteractorProvider.get(),
                        locationStateChangedReceiverProvider.get()));
    }

    /**
     * Adds nothing beyond the constructor; it exists so callers can build the factory without
     * using new.
     */
    public static Factory<HomeTabPresenter> create(
            MembersInjector<HomeTabPresenter> presenterInjector,
            Provider<String> userIdProvider,
            Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider,
            Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider) {
        return new HomeTabPresenter_Factory(
                presenterInjector,
                userIdProvider,
                mapFamilyListInteractorProvider,
                locationStateChangedReceiverProvider);
    }
}
