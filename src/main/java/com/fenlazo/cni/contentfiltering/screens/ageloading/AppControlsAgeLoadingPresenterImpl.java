/*
 * Drives the age-loading screen. On each view start it reads the onboarding profile for assetId
 * and shows its age or name. It then builds one reactive chain that may write a birth year,
 * fetches the category ids to show, builds a CategoryRestrictions for each category and hands the
 * list to onboardingHelper. That chain's result, merged by (x, y) -> x with a second source built
 * from two seconds, opens the block screen for the first category id. The profile and
 * firstCategoryId fields are the state shared between onViewStart and
 * getApplicableAgeRestrictions, and on failure the router returns to the start screen.
 */
package com.fenlazo.cni.contentfiltering.screens.ageloading;

import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.Category;
import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.retrofit.contentfiltering.ContentRestrictionManager;
import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.b_2;
import io.reactivex.s;
import io.reactivex.z;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AppControlsAgeLoadingPresenterImpl extends RxPresenterImpl<AppControlsAgeLoadingContract.View>
        implements AppControlsAgeLoadingContract.Presenter {
    /**
     * Key for the profile, the onboarding categories, the recommendations and the stored
     * restrictions; it is also passed to findUserByEmail when a birth year is written.
     */
    final String assetId;
    /**
     * Set on every onViewStart and read by getApplicableAgeRestrictions, so the latter must only
     * run after the profile has been loaded.
     */
    private Profile profile;
    final UiStateHandler uiStateHandler;
    final ContentFilteringRouter router;
    final OnboardingHelper onboardingHelper;
    final CategoryManager categoryManager;
    final ContentRestrictionManager restrictionManager;
    final OnboardingService onboardingService;
    private final UserFinderService userFinderService;
    final EditUserService editUserService;
    /**
     * Written inside the restrictions chain when the category id list is non-empty, and read when
     * that chain's result is replaced by a one-element list. With an empty list it keeps its
     * earlier value, which is null on first use.
     */
    @Nullable String firstCategoryId = null;

    /**
     * Every dependency is injected, and the generated factory passes them in this same order.
     */
    @Inject
    public AppControlsAgeLoadingPresenterImpl(@Primitive String assetId,
                                              UiStateHandler uiStateHandler,
                                              ContentFilteringRouter router,
                                              OnboardingHelper onboardingHelper,
                                              CategoryManager categoryManager,
                                              ContentRestrictionManager restrictionManager,
                                              OnboardingService onboardingService,
                                              UserFinderService userFinderService,
                                              EditUserService editUserService) {
        this.assetId = assetId;
        this.uiStateHandler = uiStateHandler;
        this.router = router;
        this.onboardingHelper = onboardingHelper;
        this.categoryManager = categoryManager;
        this.restrictionManager = restrictionManager;
        this.onboardingService = onboardingService;
        this.userFinderService = userFinderService;
        this.editUserService = editUserService;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();

        // Read again on each start, so the age and name shown come from the current profile for
        // this asset.
        profile = onboardingHelper.getProfile(assetId);
        // getAge may be null; the view then shows the no-age text built from the name.
        getView().showAgeLabel(profile.getAge(), profile.getName());

        // Wait at least 2 seconds and for the restrictions to be loaded before opening the first category.
        z.a(getApplicableAgeRestrictions()
                            .n((io.reactivex.c.g<List<CategoryRestrictions>, z<List<String>>>) ignored ->
                                z.bk(Collections.singletonList(firstCategoryId))),
                       s.c(2L, TimeUnit.SECONDS)
                                 .Nb(), (x, y) -> x)
            .h(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // Ends without a result when the view stops; the next start loads again.
            .Nh().a(bindUntilEvent(PresenterEvent.DEACTIVATED))
            .a(categoryIds -> router.showBlockScreen(categoryIds.get(0), true),
               throwable -> {
                // On a failure anywhere in the chain, the error is logged, the router goes back to
                // the start screen, and then the error state is shown.
                Log.e(throwable, "Error while retrieving onboarding categories for the given age.");
                router.showStartScreen();
                uiStateHandler.displayErrorState(throwable);
            });
    }

    /**
     * Stores the birth year derived from the profile age, if one is set, then loads the restrictions
     * of each onboarding category and remembers the id of the first category.
     */
    private z<List<CategoryRestrictions>> getApplicableAgeRestrictions() {
        // Holds the optional birth-year write, so both branches feed the same chain below.
        final b_2 birthYearUpdate;

        // With no age there is nothing to derive, so no user lookup or birth-year write is made.
        if (profile.getAge() == null) {
            birthYearUpdate = b_2.MJ();
        }
        else {
            int age = profile.getAge();
            // Uses only the calendar year. An age of 12 gives the current year minus 12, whether
            // or not the birthday has passed this year.
            int year = Calendar.getInstance().get(Calendar.YEAR) - age;
            birthYearUpdate = userFinderService.findUserByEmail(assetId)
                                          .e(user -> editUserService.updateBirthYear(user, year));
        }

        // The category ids to show are requested by assetId, and their order decides which
        // category counts as first.
        return birthYearUpdate.a(onboardingService.getCategoryIdsToShow(assetId))
                         .m(categoryIds -> {
                             // An empty list leaves firstCategoryId untouched.
                             if (!categoryIds.isEmpty()) {
                                 this.firstCategoryId = categoryIds.get(0);
                             }
                         })
                         .n((io.reactivex.c.g<List<String>, z<List<CategoryRestrictions>>>) categoryIds ->
                                    s.c(categoryIds)
                                              .j(categoryManager::getCategoryById)
                                              .j(contentCategory -> {
                                                  // Each fetched content category is wrapped in a
                                                  // Category, and only that category's own id is sent
                                                  // to getRestrictions.
                                                  Category category = new Category(contentCategory);
                                                  // Each restriction of the category is checked with
                                                  // isRestrictionRecommendedForUser for this asset and
                                                  // the restriction's id. That answer is paired with
                                                  // the restriction's enabled method, and the
                                                  // restrictions end up in one CategoryRestrictions
                                                  // together with the category.
                                                  return restrictionManager.getRestrictions(Collections.singletonList(category.getId()))
                                                                           .b(restrictions -> restrictions)
                                                                           .j((io.reactivex.c.g<Restriction, z<Restriction>>) restrictionObject ->
                                                                                  onboardingService.isRestrictionRecommendedForUser(assetId, restrictionObject.getId())
                                                                                                   .p(restrictionObject::enabled))
                                                                           .Nc()
                                                                           .p(restrictions -> new CategoryRestrictions(category, restrictions));
                                              })
                                              .Nc()
                                              .m(this::initCategoryRestrictions)
                         );
    }

    /**
     * Hands the loaded category restrictions of this asset over to the onboarding helper.
     */
    private void initCategoryRestrictions(List<CategoryRestrictions> restrictionList) {
        // Uses the same assetId key that onViewStart passes to getProfile.
        onboardingHelper.initializeRestrictions(assetId, restrictionList);
    }
}
