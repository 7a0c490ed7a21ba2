/*
 * Runs the block-category onboarding step. onViewStart loads the current category and the one
 * after it, if any, then fills the view and logs a view event. Blocking saves a restriction for
 * assetId and categoryId, disables the buttons while that save is in progress, and then routes to
 * the next category's block screen or, after the last category, to the pair screen. Subscriptions
 * go to one CompositeDisposable cleared by onViewStop, while the category fields survive stops.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.Category;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.rx.UiEvent;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.ring.gateway.model.ContentCategory;
import com.fenlazo.util.debug.Log;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * App Controls block category presenter implementation.
 */
public class AppControlsBlockPresenterImpl extends RxPresenterImpl<AppControlsBlockContract.View> implements AppControlsBlockContract.Presenter {

    final UiStateHandler uiStateHandler;
    final String categoryId;
    final ContentFilteringRouter router;
    final AnalyticsService analyticsService;

    /**
     * Set only by the load in onViewStart, from index 0 and index 1 of its result. nextCategory
     * stays null when this is the last category, which sends a successful block to the pair
     * screen.
     */
    Category category;
    Category nextCategory;
    private final OnboardingHelper onboardingHelper;
    private final CategoryManager categoryManager;
    /**
     * Holds the load, child-name and block subscriptions; onViewStop clears it, and onViewStart
     * treats a non-zero size as a request already running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String assetId;

    @Inject
    public AppControlsBlockPresenterImpl(@Primitive String categoryId,
                                         @Primitive String assetId,
                                         UiStateHandler uiStateHandler,
                                         ContentFilteringRouter router,
                                         CategoryManager categoryManager,
                                         AnalyticsService analyticsService,
                                         OnboardingHelper onboardingHelper) {
        this.uiStateHandler = uiStateHandler;
        this.router = router;
        this.categoryManager = categoryManager;
        this.categoryId = categoryId;
        this.onboardingHelper = onboardingHelper;
        this.analyticsService = analyticsService;
        this.assetId = assetId;
    }

    @Override
    public final void onViewStop() {
        super.onViewStop();
        disposables.clear();
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();

        // Loaded data or a running subscription means no new load, and the view is redrawn from
        // the fields. After a stop, a restart with category set only redraws, while one with
        // category still null loads again.
        if (category != null || disposables.size() > 0) {
            showCategoryDetails();
        } else {
            if (category == null) {
                Object[] arrayOfObject = new Object[1];
                arrayOfObject[0] = this.categoryId;
                Disposable disposable = getCurrentAndNextCategories()
                        .h(AndroidSchedulers.mainThread())
                        .subscribe((objects) -> {
                                final List<Category> categories = (List<Category>) objects;
                                // Only sizes 1 and 2 are accepted. With one entry, nextCategory
                                // stays null; with two, the second becomes the next step. An empty
                                // list, or one of three, throws IllegalStateException.
                                if((categories.isEmpty()) || (categories.size() > 2)) {
                                    throw new IllegalStateException("List of categories has an incorrect size of " + categories.size());
                                }

                                category = categories.get(0);
                                if(categories.size() == 2) {
                                    nextCategory = categories.get(1);
                                }
                                showCategoryDetails();
                            },
                            (objects) -> {
                                Throwable throwable = (Throwable) objects;
                                Log.e(throwable, "Error while retrieving the current and next categories for screen.");
                                router.popToRoot();
                                uiStateHandler.displayErrorState(throwable);
                            });
                disposables.f(disposable);
            } else {
                showCategoryDetails();
            }
            // Runs right after the subscription is made; showCategoryDetails is the step that
            // turns the buttons back on once a category is set.
            getView().setButtonsEnabled(false);
        }
    }

    /**
     * The current category followed by at most one other onboarding category.
     */
    private Single<List<Category>> getCurrentAndNextCategories() {
        // Sourced from the onboarding categories for assetId; the lambda's test is true for
        // entries whose id differs from categoryId, and onViewStart reads index 0 as the current
        // category and index 1 as the next.
        return categoryManager.getOnboardingCategories(assetId)
                .c(Observable::c)
                .c((ContentCategory cc) -> !categoryId.equals(cc.getId()))
                .al(2L)
                .l(Category::new)
                .Nc();
    }

    final void showCategoryDetails() {
        // Does nothing until category is loaded. Each call records another view event, so every
        // restart after a stop logs the screen again.
        if(category != null) {

            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingFilterRecommendationsView);
            event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
            analyticsService.track(event
                    .addProperty("screen", category.getOnboardingDisplayName())
                    .addProperty("assetId", assetId));

            getView().setButtonsEnabled(true);

            getView().showCategory(category.getOnboardingDisplayName(), category.getOnboardingDescription(), category.getOnboardingCloudId());

            // With no next category, the fine print is not set from a category name. Instead the
            // child's name is requested, and its Disposable joins the others so onViewStop ends
            // it.
            if (nextCategory != null) {
                getView().setNextCategoryStep(nextCategory.getDisplayName());
            } else {
                Disposable disposable = getChildName().MM();
                disposables.f(disposable);
            }
        }
    }



    @Override
    public final void blockCategory() {
        // Save failures become UiEvent.failure items through onErrorReturn, so they arrive in the
        // first consumer's error branch; the second consumer sees only errors raised later in the
        // chain. The restriction uses the field categoryId, not category.getId().
        Disposable disposable = onboardingHelper.saveUserRestriction(assetId, categoryId)
                .p(result -> UiEvent.successTrue())
                .onErrorReturn(UiEvent::failure)
                .MN()
                .bj(UiEvent.loading())
                .f(AndroidSchedulers.mainThread())
                .j(n -> {
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingFilterRecommendationsAction);
                    event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
                    analyticsService.track(event
                            .addProperty("screen", category.getOnboardingDisplayName())
                            .addProperty("action", "block"));
                })
                .subscribe((n) -> {
                    UiEvent state = (UiEvent) n;
                    // Any event with inProgress set disables both buttons; an event without it
                    // re-enables them.
                    getView().setButtonsEnabled(!state.inProgress);

                    if (state.successValue != null) {
                        if(nextCategory != null) {
                            String newCategoryId = nextCategory.getId();
                            router.showBlockScreen(newCategoryId, false);

                        } else {
                            router.showPairScreen(false);
                        }
                    } else if (state.error != null) {
                        Log.e(state.error, "Blocking the category failed");
                        uiStateHandler.displayErrorState(state.error);
                    }

                }, throwable -> {
                    Log.e(throwable, "Error happened saving categories for id %s", categoryId);
                    uiStateHandler.displayErrorState(throwable);
                });
        disposables.f(disposable);

    }


    @Override
    public final void customizeCategory() {
        // Reads category directly, so it must run only after the load has set it; the route uses
        // categoryId.
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.onboardingFilterRecommendationsAction);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFiltering;
        analyticsService.track(event
                .addProperty("screen", category.getOnboardingDisplayName())
                .addProperty("action", "customize"));
        router.showCustomizeScreen(categoryId);
    }

    Observable<String> getChildName() {
        // assetId is used as the email to look up, and the Observable ends with that user's
        // display name.
        return ServicesComponent.get().userFinderService().findUserByEmail(assetId).f(User::getDisplayName).MN();
    }
}
