/*
 * Logs analytics and drives navigation for the authenticated signup view. Attaching the view
 * records a view event with the landing prefix. Choosing family records a start-funnel event with
 * the signup prefix and source "app", then tells the view to open add-family. When the add
 * finishes, the view moves to the dashboard.
 */
package com.fenlazo.locator.presentation.signup.authenticated;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.presentation.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter for Authenticated View
 *
 */
public class AuthenticatedPresenter extends BasePresenter<AuthenticatedContract.View> implements AuthenticatedContract.Presenter {

    private AnalyticsService analyticsService;

    @Inject
    public AuthenticatedPresenter(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.view);
        event.tabPrefix = AnalyticsEvent.TabPrefix.landing;
        analyticsService.track(event);
    }

    @Override
    public final void onChooseFamily() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.startFunnel);
        event.tabPrefix = AnalyticsEvent.TabPrefix.signup;
        analyticsService.track(event.addProperty("source", "app"));
        // The event is tracked before navigating, so it is recorded however the add-family screen
        // ends.
        getView().openAddFamily();
    }

    @Override
    public final void onFamilyAdded() {
        // Records no event. AuthenticatedView calls this for any result on its add-family request
        // code, whatever the result code.
        getView().showDashboard();
    }
}
