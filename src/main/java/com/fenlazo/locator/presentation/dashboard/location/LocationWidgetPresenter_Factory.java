/*
 * Builds LocationWidgetPresenter instances for dependency injection. The constructor keeps one
 * Provider for each presenter constructor argument, plus a members injector. Each get() call asks
 * every provider for a value, passes the values to the presenter constructor in the same order,
 * and then runs member injection on the new presenter. The static create method only forwards its
 * arguments to the constructor, so the two entry points behave the same.
 */
package com.fenlazo.locator.presentation.dashboard.location;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationWidgetPresenter_Factory implements Factory<LocationWidgetPresenter> {
    /**
     * Applied in get() after the constructor returns, so any members marked for injection are
     * filled on the already-built presenter.
     */
    private final MembersInjector<LocationWidgetPresenter> membersInjector;
    private final Provider<String> userId;

    private final Provider<CurrentGroupAndUserService> currentGroupAndUserService;

    private final Provider<UserFinderService> userFinderService;

    private final Provider<FamilyStatusUpdater> familyStatusUpdater;

    private final Provider<ProfileImageGetter> profileImageGetter;

    private final Provider<PlaceService> placeService;

    private final Provider<AnalyticsService> analyticsService;

    private final Provider<ResourceProvider> resourceProvider;

    public LocationWidgetPresenter_Factory(MembersInjector<LocationWidgetPresenter> membersInjector,
                                           Provider<String> userId, Provider<CurrentGroupAndUserService> currentGroupAndUserService, Provider<UserFinderService> userFinderService, Provider<FamilyStatusUpdater> familyStatusUpdater, Provider<ProfileImageGetter> profileImageGetter, Provider<PlaceService> placeService, Provider<AnalyticsService> analyticsService, Provider<ResourceProvider> resourceProvider) {
        // These checks only run when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later with a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert userId != null;
        this.userId = userId;

        assert currentGroupAndUserService != null;
        this.currentGroupAndUserService = currentGroupAndUserService;

        assert userFinderService != null;
        this.userFinderService = userFinderService;

        assert familyStatusUpdater != null;
        this.familyStatusUpdater = familyStatusUpdater;

        assert profileImageGetter != null;
        this.profileImageGetter = profileImageGetter;

        assert placeService != null;
        this.placeService = placeService;

        assert analyticsService != null;
        this.analyticsService = analyticsService;

        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final LocationWidgetPresenter get() {
        // Every provider is queried on each call, so the presenter gets whatever each provider
        // returns at that moment; a scoped provider may hand back a shared instance while an
        // unscoped one builds a new one.
        return MembersInjectors.injectMembers(
                membersInjector, new LocationWidgetPresenter(userId.get(), currentGroupAndUserService.get(), userFinderService.get(), familyStatusUpdater.get(), profileImageGetter.get(), placeService.get(), analyticsService.get(), resourceProvider.get()));
    }

    /**
     * Takes the same parameters in the same order as the constructor; swapping two providers of
     * the same type would compile but wire the wrong values.
     */
    public static Factory<LocationWidgetPresenter> create(
            MembersInjector<LocationWidgetPresenter> membersInjector,
            Provider<String> userId, Provider<CurrentGroupAndUserService> currentGroupAndUserService, Provider<UserFinderService> userFinderService, Provider<FamilyStatusUpdater> familyStatusUpdater, Provider<ProfileImageGetter> profileImageGetter, Provider<PlaceService> placeService, Provider<AnalyticsService> analyticsService, Provider<ResourceProvider> resourceProvider) {
        return new LocationWidgetPresenter_Factory(membersInjector, userId, currentGroupAndUserService, userFinderService, familyStatusUpdater, profileImageGetter, placeService, analyticsService, resourceProvider);
    }
}
