/*
 * Presents the unprovisioned dashboard. On construction it looks the user up once through
 * UserFinderService. When addProtection is called, it subscribes to that lookup, tracks an
 * analytics event carrying the user's id and posts a RequestContentFiltersViewEvent on the default
 * EventBus. The subscription is handed to addDisposable from BasePresenter.
 */
package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.RequestContentFiltersViewEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.m;

import javax.inject.Inject;

/**
 * Unprovisioned dashboard presenter
 *
 */

public class UnprovisionedPresenter extends BasePresenter<UnprovisionedContract.View>
        implements UnprovisionedContract.Presenter {

    private final m<User> userObservable;

    final AnalyticsService analyticsService;

    @Inject
    public UnprovisionedPresenter(@Primitive String userId,
                                  UserFinderService userFinderService,
                                  AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
        // The userId string is passed as the argument of findUserByEmail. The resulting object is
        // kept in a field, so each addProtection call reuses the same lookup.
        this.userObservable = userFinderService.findUserByEmail(userId).MS();
    }

    @Override
    public final void addProtection() {
        // Each call registers a new subscription through addDisposable. The same user reaches both
        // lambdas: it supplies the assetId property of the analytics event and the payload of the
        // posted event.
        addDisposable(this.userObservable
                         .g(user -> {
                             // Sending add protection event to analytics service
                             AnalyticsEvent event =
                                     new AnalyticsEvent(AnalyticsEvent.Type.contentFilteringOnboardingCTA);
                             event.tabPrefix = AnalyticsEvent.TabPrefix.parentDashboardHighlights;
                             analyticsService.track(event
                                                .addProperty("source", "dashboard")
                                                .addProperty("assetId", user.getId())
                             );
                         })
                         .h(user -> EventBus.getDefault().post(new RequestContentFiltersViewEvent(user, "highlights")))
        );
    }
}
