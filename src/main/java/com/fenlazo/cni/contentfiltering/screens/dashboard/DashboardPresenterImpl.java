/*
 * Drives the content-filtering dashboard screen. On attach it logs a dashboard view, bumps a
 * stored dashboard-view counter and shows the child's name. On start it asks
 * EnrollmentStateManager for the device's state in the current group, then either routes away or
 * loads the category list. Loading fills the view's adapter and, once, opens the category named by
 * the interactor at construction. loadCurrentGroup saves onboarding info for the current group
 * before loading categories. Each stream is bound to the DEACTIVATED presenter event, and each
 * failure ends in an error state, a group-load error or the unpaired fallback that pops to the
 * root screen.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import com.c.a.a.e;
import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BaseView;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.events.CFStateChangedEvent;
import com.fenlazo.util.debug.Log;

import de.greenrobot.event.EventBus;

import io.reactivex.a.b.a_2;
import io.reactivex.b_2;
import io.reactivex.s;

import java.util.List;

import javax.inject.Inject;

/**
 * Implementation of presenter MVP for Categories
 */
public class DashboardPresenterImpl extends RxPresenterImpl<DashboardContract.View> implements DashboardContract.Presenter {

    /**
     * Supplies the child name, the category name to open, the pair-success flag and the category
     * list, and refreshes the child.
     */
    final DashboardContract.Interactor       interactor;
    final UiStateHandler                     uiStateHandler;
    final ContentFilteringRouter             router;
    final AnalyticsService                   analyticsService;
    /**
     * Device id, used both for the enrollment-state lookup and for saveOnboardingInfo.
     */
    final String                             assetId;
    final ControlsDataManager                controlsDataManager;
    private final CurrentGroupAndUserService groupAndUserService;
    private final CurrentUserPropertiesService userPropertiesService;
    private final EnrollmentStateManager        enrollmentStateManager;


    /**
     * If this is not null, we were navigated here passing a category name,
     * which is opened once the list has been loaded.
     *
     */
    String                                   categoryName;

    /**
     * Both attach entry points lead into setupView, so each call sends the analytics event and
     * bumps the view counter again.
     */
    @Override
    public final void onViewAttached(DashboardContract.View view) {
        setupView(view);
    }

    @Override
    public void attachView(DashboardContract.View view) {
        setupView((DashboardContract.View)view);
    }

    @Inject
    public DashboardPresenterImpl(@Primitive String assetId,
                                  DashboardContract.Interactor interactor,
                                  UiStateHandler uiStateHandler,
                                  ContentFilteringRouter router,
                                  AnalyticsService analyticsService,
                                  CurrentGroupAndUserService groupAndUserService,
                                  CurrentUserPropertiesService userPropertiesService,
                                  EnrollmentStateManager enrollmentStateManager,
                                  ControlsDataManager controlsDataManager) {
        this.assetId = assetId;
        this.interactor = interactor;
        this.uiStateHandler = uiStateHandler;
        this.router = router;
        // Read only here; loadCategories sets it to null after its first successful list, so the
        // named category opens at most once per presenter.
        this.categoryName = interactor.getCategoryName();
        this.analyticsService = analyticsService;
        this.groupAndUserService = groupAndUserService;
        this.userPropertiesService = userPropertiesService;
        this.enrollmentStateManager = enrollmentStateManager;
        this.controlsDataManager = controlsDataManager;
    }

    private void setupView(DashboardContract.View view) {
        // The superclass attach runs first, before any use of getView below.
        super.onViewAttached(view);

        //Analytics call to check if User has open Dashboard
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.dashboardView);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
        analyticsService.track(event);

        //Update count of no of times user has opened dashboard
        userPropertiesService.updateProperties(u -> u.setFiltersContentEngagement().incrementDashboardViews())
                             .h(currentUserProperties -> analyticsService
                                                         .setUserProperty
                                                         (((CurrentUserProperties) currentUserProperties)
                                                         .getPropertiesMapped()));

        ((DashboardContract.View) getView()).setChildName(interactor.getChildName());
    }

    //region Lifecycle
    @Override
    public final void onViewStart() {
        // Subscribes with two handlers: the first picks a route from the enrollment state, and the
        // second sends any lookup error to showUnpairedError.
        super.onViewStart();

        // check the enrollment state of the device
        enrollmentStateManager.getEnrollmentStateInCurrentGroup(assetId)
            .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
            .i(io.reactivex.h.a_2.Hm())
            .h(a_2.Ni())
            .a(deviceState -> {
                    // NEW_OR_RESET shows the start screen. REPAIRING and INVITED open settings.
                    // Any state not listed falls to the unpaired fallback.
                    switch(deviceState) {
                        case NEW_OR_RESET:
                            router.showStartScreen();
                            break;

                        case PAIRED_AND_WORKING:
                        case TAMPERED:
                            // The pair-success event and message appear only while the interactor
                            // reports them unshown; this presenter never sets that flag.
                            if (!interactor.isPairSuccessShown()) {
                                AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairSuccess);
                                event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
                                analyticsService.track(event);
                                ((DashboardContract.View) getView()).showPairSuccess(interactor.getChildName());
                            }
                            loadCategories();
                            // Posted on the EventBus default instance right after loadCategories
                            // is called, with true as its value.
                            EventBus.getDefault().post(new CFStateChangedEvent(true));
                            break;
                        case REPAIRING:
                        case INVITED:
                            router.showSettings();
                            break;

                        default:
                            showUnpairedError();
                            break;
                    }
                },
                throwable -> showUnpairedError());
    }

    /**
     * Load the categories
     */
    final void loadCategories() {

        // The list is passed through uiStateHandler.composeLoading and bound to DEACTIVATED before
        // its success and error handlers are attached.
        s<List<DashboardCategoryInfo>> categoryInfos = interactor
                            .getDashboardCategoryInfos()
                            .f(a_2.Ni());

        categoryInfos.a((io.reactivex.w<List<DashboardCategoryInfo>, List<DashboardCategoryInfo>>) uiStateHandler::composeLoading)
            .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
            .a(dashboardCategoryInfos -> {
                /**
                * Set the dashboard category list.
                */
                ((DashboardContract.View) getView()).setAdapterData(dashboardCategoryInfos);
                // get id of category from name, then open that category, if we were navigated here with a category name
                if (this.categoryName != null) {
                    // find ID for name of category
                    String id = null;
                    // Linear search by exact, case-sensitive name, where the first match wins; for
                    // names [A, B, B] and categoryName B, the first B's id is used.
                    for (DashboardCategoryInfo categoryInfo : dashboardCategoryInfos) {
                        if (categoryInfo.getCategory().getName().equals(categoryName)) {
                            id = categoryInfo.getCategory().getId();
                            break;
                        }
                    }

                    // only do this once - if they go back from a category, they do not enter it again
                    this.categoryName = null;

                    // now that have id, navigate to category
                    if (id != null) {
                        // If no name matched, the name has still been cleared, so nothing opens
                        // now or on later loads.
                        selectCategory(id);
                    }
                }
            }, throwable -> {
                /**
                 * Handle Error Data
                 */
                Log.errorThrowable(throwable);
                ((DashboardContract.View) getView()).setAdapterData(null);
                // On failure the adapter gets null and the throwable goes to uiStateHandler;
                // categoryName is left set, so a later successful load can still open it.
                uiStateHandler.displayErrorState(throwable);
            });
    }

    @Override
    public final void selectCategory(String categoryId) {
        // Used both by the view and by the name lookup in loadCategories.
        router.showCustomizeScreen(categoryId);
    }

    @Override
    public final void openFilters() {
        router.showEnrollmentScreen();
    }

    @Override
    public final void openSettings() {
        // Goes to the unenroll screen, while the REPAIRING and INVITED states use
        // router.showSettings.
        router.showUnenroll();
    }

    @Override
    public final void refreshChildInfo() {
        interactor.refreshChild();
    }


    @Override
    public final void showChildName() {
        ((DashboardContract.View) getView()).displayChildName(interactor.getChildName());
    }

    @Override
    public final void loadCurrentGroup() {
        // Fetches the current group, then saves onboarding info keyed by that group's id and
        // assetId, giving a b_2 chain with no value.
        b_2 chain = groupAndUserService
                .getCurrentGroup()
                .MU()
                .e(group -> controlsDataManager.saveOnboardingInfo(group.getId(), assetId))
                .b(a_2.Ni());

        // On success it hides loading, reloads categories and posts CFStateChangedEvent(true). On
        // failure it shows a group-load error rather than the unpaired fallback.
        chain.a(uiStateHandler::composeLoading)
                .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .a(() -> {
                            // hide loading, show categories
                            uiStateHandler.displayLoadingState(false);
                            loadCategories();

                    // notify that the content filtering state changed
                    EventBus.getDefault().post(new CFStateChangedEvent(true));
                        },
                        throwable -> ((DashboardContract.View) getView()).showGroupLoadError());

    }
    //endregion

    /**
     * Standard error for unpaired users. This is a fall back error message that we show in the
     * view and this also returns them to the root screen
     */
    final void showUnpairedError() {
        ((DashboardContract.View) getView()).setAdapterData(null);
        // The message is shown before popToRoot, after the adapter has been cleared.
        uiStateHandler.showErrorMessage(R.string.unpaired_child_error_message);
        router.popToRoot();
    }

}
