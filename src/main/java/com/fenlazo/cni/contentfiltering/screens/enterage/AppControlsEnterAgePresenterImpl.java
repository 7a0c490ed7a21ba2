/*
 * Drives the age step of child onboarding. When the view attaches, it logs a view event and shows
 * the child's display name. Text from the age field is parsed into an Integer through
 * onAgeChanged. onContinue logs either a skip or a call-to-action event, then builds a Profile for
 * the asset and hands it to the onboarding helper. The age field is the only mutable state these
 * methods share; onSkip clears it by routing null through onAgeChanged, so a later onContinue
 * reports a skip and saves a profile with a null age.
 */
package com.fenlazo.cni.contentfiltering.screens.enterage;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BasePresenterImpl;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.util.debug.Log;

import io.reactivex.a.b.a_2;
import io.reactivex.z;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter that handles operations for the app controls enter age screen
 *
 */
public class AppControlsEnterAgePresenterImpl extends BasePresenterImpl<AppControlsEnterAgeContract.View>
        implements AppControlsEnterAgeContract.Presenter {

    private final String displayName;
    private final String assetId;
    private final AnalyticsService analyticsService;
    private final OnboardingHelper onboardingHelper;

    final ContentFilteringRouter router;

    /**
     * Holds the last age that parsed; it stays null until onAgeChanged receives parsable text, and
     * goes back to null only on null input.
     */
    private Integer age;

    @Inject
    public AppControlsEnterAgePresenterImpl(@Primitive String assetId,
                                            @Primitive String displayName,
                                            ContentFilteringRouter router,
                                            AnalyticsService analyticsService,
                                            OnboardingHelper onboardingHelper) {
        this.assetId = assetId;
        this.displayName = displayName;
        this.router = router;
        this.onboardingHelper = onboardingHelper;
        this.analyticsService = analyticsService;
    }

    @Override
    public void attachView(AppControlsEnterAgeContract.View view) {
        super.attachView(view);
        // Every attach logs one onboardingAgeView event tagged with the content filtering tab
        // prefix, so attaching the same presenter again logs it again.
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingAgeView);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
        analyticsService.track(event);
        getView().setChildName(displayName);
    }

    @Override
    public final void onContinue() {
        // A null age (nothing parsable entered, or onSkip) is logged as a skip; otherwise the CTA
        // event carries the value under "age", e.g. typing 12 logs age=12.
        if (age == null) {
            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingAgeSkip);
            event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
            analyticsService.track(event);
        } else {
            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingAgeCTA);
            event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
            analyticsService.track(event.addProperty("age", age));
        }

        // Build the child's profile and save it through the onboarding helper
        Profile profile = new Profile();
        // The asset id fills both the profile id and the asset id; restrictions start as an empty
        // list and the age may be null.
        profile.setId(assetId);
        profile.setAssetId(assetId);
        profile.setName(displayName);
        profile.setAge(age);
        profile.setRestrictions(new ArrayList<>());
        // The profile is fed to onboardingHelper::saveProfile, and the chain's last step hides the
        // keyboard and opens the websites home screen through the router.
        z.bk(profile)
                .e(onboardingHelper::saveProfile)
                .c(io.reactivex.h.a_2.Ho())
                .b(a_2.Ni())
                .c(() -> {
                    getView().hideKeyboard();
                    router.showWebsitesHome();
                });
    }

    @Override
    public final void onSkip() {
        // Skipping reuses onAgeChanged with null, which clears any age entered before.
        onAgeChanged(null);
    }

    @Override
    public final void onAgeChanged(String age) {
        // Null clears the age and non-empty text is parsed; an empty string is ignored and keeps
        // the previous value, e.g. "7" sets 7, then "" still leaves 7.
        if (age == null || age.length() > 0) {
            try {
                this.age = age != null ? Integer.valueOf(age) : null;
            } catch (NumberFormatException ex) {
                // Text that is not a base-10 int, such as "7a" or a number beyond int range, is
                // only logged and leaves the previous age in place.
                Log.error(ex, "Could not format entered text - %s", age);
            }
        }
    }
}
