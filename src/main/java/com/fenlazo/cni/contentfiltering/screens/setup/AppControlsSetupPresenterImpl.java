/*
 * Presents the setup screen. Each time a view attaches, it tracks an onboarding-landing event
 * under the content filtering tab, tagged with the injected source string. On get-started it
 * tracks the call-to-action event and then asks the router to show the permissions prompt.
 */
package com.fenlazo.cni.contentfiltering.screens.setup;

import com.c.a.a.e;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BasePresenterImpl;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import javax.inject.Inject;

public class AppControlsSetupPresenterImpl extends BasePresenterImpl<AppControlsSetupContract.View> implements AppControlsSetupContract.Presenter {

    private final ContentFilteringRouter router;
    private final AnalyticsService analyticsService;
    private final String source;

    @Override
    public void attachView(AppControlsSetupContract.View view) {
        super.attachView((AppControlsSetupContract.View) view);
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingLanding);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
        // Because this runs inside attachView, every reattach of the same presenter records
        // another landing event.
        analyticsService.track(event.addProperty("source", source));
    }

    @Inject
    public AppControlsSetupPresenterImpl(@Primitive String source, ContentFilteringRouter router, AnalyticsService analyticsService) {
        this.source = source;
        this.router = router;
        this.analyticsService = analyticsService;
    }

    @Override
    public final void onGetStarted() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingLandingCTA);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
        // The event is tracked before routing, and unlike the landing event it has no source
        // property.
        analyticsService.track(event);
        router.showPermissionsPrompt();
    }

}
