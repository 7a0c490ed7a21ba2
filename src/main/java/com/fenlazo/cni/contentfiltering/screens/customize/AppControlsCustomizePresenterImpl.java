/*
 * Runs the screen where one content-filter category's restrictions are edited for the device
 * identified by assetId. On first attach it works out whether the asset is in onboarding, picks
 * the category list to match, records the next category and loads restrictions either from the
 * onboarding helper or from the policies interactor. It keeps the loaded object as
 * originalRestrictions and edits a deep copy, so toggles change only the copy and redraw the view.
 * Saving sends the copy through the same onboarding or policies split, copies enabled flags back
 * into the original on success and then routes onward. Load and save subscriptions go into
 * disposables, which is cleared on detach and before each new load or save.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.Category;
import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.rx.UiEvent;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.ring.gateway.model.Platform;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import io.reactivex.b.a_2;
import io.reactivex.b.b;
import io.reactivex.b_2;
import io.reactivex.s;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AppControlsCustomizePresenterImpl extends RxPresenterImpl<AppControlsCustomizeContract.View> implements AppControlsCustomizeContract.Presenter {
    /**
     * Excluded from the category list by the filter in getRestrictions and quoted in the load
     * error log.
     */
    final String categoryId;
    final String assetId;
    final UiStateHandler uiStateHandler;
    final ContentFilteringRouter router;
    final OnboardingHelper onboardingHelper;
    final CategoryManager categoryManager;
    final AnalyticsService analyticsService;
    final UserImageService userImageService;
    private final CurrentUserPropertiesService currentUserPropertiesService;
    final ResourceProvider resourceProvider;
    /**
     * Set only when the filtered category list has at least two entries; while null, an onboarding
     * save goes to the pair screen instead of another block screen.
     */
    String nextCategoryId;
    PoliciesInteractor policiesInteractor;
    /**
     * Written on the background thread at the start of getRestrictions and read later to choose
     * the data source, the analytics "source" value and where a save routes.
     */
    boolean onboarding;
    /**
     * The editable deep copy; stays null until the first load succeeds, which is how
     * onViewAttached tells whether to load or just redraw.
     */
    CategoryRestrictions categoryRestrictions;
    /**
     * Restrictions as loaded; only a successful save changes them, by copying enabled flags back
     * from the copy.
     */
    CategoryRestrictions originalRestrictions;
    private final a_2 disposables = new a_2();
    private DeviceManager deviceManager;
    /**
     * Goes up for each switch turned on and down for each switch turned off, so it can go
     * negative; on then off at one position leaves it unchanged.
     */
    private int changeCount = 0;
    /**
     * Holds list positions, not filter ids, and toggles membership: turning position 3 on adds 3,
     * turning it back off removes it, so the list names positions whose state differs from the
     * last load.
     */
    List<Integer> changedFilterIds = new ArrayList<>();

    @Inject
    AppControlsCustomizePresenterImpl(@Primitive String categoryId, @Primitive String assetId, UiStateHandler uiStateHandler,
            ContentFilteringRouter router, OnboardingHelper onboardingHelper, CategoryManager categoryManager,
            DeviceManager deviceManager, AnalyticsService analyticsService, CurrentUserPropertiesService currentUserPropertiesService,
            PoliciesInteractor policiesInteractor,

            UserImageService userImageService,
            ResourceProvider resourceProvider) {
        this.assetId = assetId;
        this.uiStateHandler = uiStateHandler;
        this.router = router;
        this.onboardingHelper = onboardingHelper;
        this.categoryManager = categoryManager;
        this.categoryId = categoryId;
        this.deviceManager = deviceManager;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
        this.policiesInteractor = policiesInteractor;
        this.userImageService = userImageService;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Loads only when nothing is loaded yet; otherwise it redraws from the in-memory copy so edits
     * made before detach are kept.
     */
    @Override
    public final void onViewAttached(AppControlsCustomizeContract.View view) {
        super.onViewAttached(view);
        if (categoryRestrictions == null) {
            // Drops any load still running from an earlier attach before starting a new one.
            disposables.clear();
            getRestrictions();
        } else {
            refreshView();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        disposables.clear();
    }

    /**
     * The chain loads the category list, drops the entry whose id equals categoryId, and stops if
     * nothing is left. The first remaining category is the one whose restrictions are loaded; the
     * second, if any, becomes nextCategoryId. Results arrive as loading, success or failure events
     * on the main thread.
     */
    private void getRestrictions() {
        b d = z.e(() -> {
            // onboarding is true when the helper has a profile for this asset; later steps read
            // the field rather than the emitted value.
            onboarding = onboardingHelper.getProfile(assetId) != null;
            return onboarding;
        })
                .i(io.reactivex.h.a_2.Hm())
                .n(isOnboarding -> {
                    // Onboarding and dashboard assets read their category lists from different
                    // calls, but the filtering after that is the same.
                    if (isOnboarding) {
                        return categoryManager.getOnboardingCategories(assetId)
                                .b(categories -> categories)
                                .c(contentCategory -> !categoryId.equals(contentCategory.getId()))
                                .al(2)
                                .l(Category::new)
                                .Nc();
                    } else {
                        return categoryManager.getCategories()
                                .b(categories -> categories)
                                .c(contentCategory -> !categoryId.equals(contentCategory.getId()))
                                .al(2)
                                .l(Category::new)
                                .Nc();
                    }
                })
                .MN()
                .b(categoryList -> !categoryList.isEmpty())
                .j(this::setNextCategoryId)
                .l(categoryList -> categoryList.get(0))
                .a(category -> {
                    // A filterView event is tracked each time a category's restrictions are
                    // requested, before the result is known.
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.filterView);
                    event.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
                    analyticsService.track(event.addProperty("filterCategory", category.getDisplayName()));
                    if (onboarding) {
                        return s.c(() -> onboardingHelper.getRestrictions(assetId, category.getId()));
                    } else {
                        return policiesInteractor.getCategoryRestrictions(assetId, category.getId()).MN();
                    }
                }, Integer.MAX_VALUE)
                .l(UiEvent::success)
                .m(UiEvent::failure)
                .bj(UiEvent.loading())
                .f(io.reactivex.a.b.a_2.Ni())
                .a(uiEvent -> {
                    // The save button stays disabled while the load is in progress, so a save
                    // can't start against a half-loaded screen.
                    uiStateHandler.displayLoadingState(uiEvent.inProgress);
                    getView().setSaveButtonEnabled(!uiEvent.inProgress);
                    if (uiEvent.successValue != null) {
                        originalRestrictions = uiEvent.successValue;
                        // The screen edits a copy; the original is only updated after a successful save
                        categoryRestrictions = uiEvent.successValue.deepCopy();
                        b_2 iconUpdate;
                        String iconCloudId = categoryRestrictions.getCategory().getIconCloudId();
                        if (iconCloudId != null) {
                            // The icon is asked for at the header image size in pixels, so the
                            // returned URI fits the header.
                            int imageSize = resourceProvider.getDimenAsPixel(R.dimen.category_header_image_size);
                            iconUpdate = userImageService.getUserImageUri(iconCloudId, imageSize)
                                    .m((uri)  -> {
                                        categoryRestrictions.getCategory().setIconUrl(uri.toString());
                                    })
                                    .Ng();
                        } else {
                            iconUpdate = b_2.MJ();
                        }
                        // refreshView runs after the icon lookup finishes or fails, or at once when
                        // there is no icon id.
                        disposables.f(iconUpdate
                                .b(io.reactivex.a.b.a_2.Ni())
                                .a(() -> refreshView(), throwable -> refreshView()));
                    } else if (uiEvent.error != null) {
                        // A failure event is handled like a stream error: log, leave the screen,
                        // show the error state.
                        onRestrictionsError(uiEvent.error);
                    }
                }, this::onRestrictionsError);
        // Kept in disposables so detachView or onSaveClicked can cancel it.
        disposables.f(d);
    }

    /**
     * For a list [A, B], nextCategoryId becomes B's id; a one-item list leaves the field as it
     * was.
     */
    void setNextCategoryId(List<Category> categoryList) {
        if (categoryList.size() >= 2) {
            nextCategoryId = categoryList.get(1).getId();
        }
    }

    /**
     * Needs an attached view and a loaded categoryRestrictions; both view calls are given the same
     * object.
     */
    final void refreshView() {
        getView().showRestrictions(onboarding, categoryRestrictions);
        getView().setData(categoryRestrictions);
    }

    /**
     * Navigates back before showing the error, so the error state is shown outside this screen.
     */
    final void onRestrictionsError(Throwable throwable) {
        Log.errorWithThrowable(throwable, "An error occurred while retrieving category restrictions for category id %s,"
                , categoryId);
        router.navigateBack();
        uiStateHandler.displayErrorState(throwable);
    }

    /**
     * Sets the category-level switch, when present, and every displayed restriction to one value.
     * It tracks no analytics and leaves changedFilterIds and changeCount as they are.
     */
    @Override
    public final void onEnabledToggled(boolean isChecked) {
        if (categoryRestrictions.getDisplayCategoryRestriction() != null) {
            categoryRestrictions.getDisplayCategoryRestriction().setEnabled(isChecked);
        }
        for (Restriction restriction : categoryRestrictions.getDisplayRestrictions()) {
            restriction.setEnabled(isChecked);
        }
        getView().setData(categoryRestrictions);
    }

    /**
     * position indexes getDisplayRestrictions. Only a real state change is counted and tracked;
     * repeating the current value just redraws.
     */
    @Override
    public final void applyRestriction(boolean isChecked, int position) {
        final Restriction old = categoryRestrictions.getDisplayRestrictions().get(position);
        if (old.getEnabled() != isChecked) {
            // indexOf compares boxed Integers by value, so the same position is found again on the
            // second toggle.
            int index = changedFilterIds.indexOf(position);
            if(index == -1) {
                changedFilterIds.add(position);
            } else {
                changedFilterIds.remove(index);
            }
            if (isChecked) {
                ++changeCount;
            } else {
                --changeCount;
            }
            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.filterEdit);
            event.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
            analyticsService.track(
                    event
                            .addProperty("filterCategory", categoryRestrictions.getCategory().getDisplayName())
                            .addProperty("source", onboarding ? "onboarding" : "dashboard")
                            .addProperty("action", isChecked ? "on" : "off")
                            .addProperty("filterName", old.getName()));
            // Raises the stored filter-edit count, then pushes all mapped user properties to
            // analytics.
            currentUserPropertiesService
                    .updateProperties(CurrentUserProperties::incrementFilterEditCount)
                    .h(currentUserProperties -> analyticsService.setUserProperty(currentUserProperties.getPropertiesMapped()));
        }
        // Applied whether or not the state changed, so the copy always matches the switch the user
        // sees.
        old.setEnabled(isChecked);
        getView().setData(categoryRestrictions);
    }

    /**
     * Opens or closes the detail panel of one row and tracks a filterInfo event for that filter.
     */
    @Override
    public final void onItemExpanded(int position) {
        final Restriction restriction = categoryRestrictions.getDisplayRestrictions().get(position);
        restriction.setMoreInfoOpened(!restriction.getMoreInfoOpened());
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.filterInfo);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
        analyticsService.track(
                event
                        .addProperty("filterCategory", categoryRestrictions.getCategory().getDisplayName())
                        .addProperty("source", onboarding ? "onboarding" : "dashboard")
                        .addProperty("filterName", restriction.getName()));
        getView().setData(categoryRestrictions);
    }


    @Override
    public final void onSaveClicked() {
        // When offline, nothing is sent and the copy keeps its edits.
        if (!uiStateHandler.checkNetworkStatus()) {
            uiStateHandler.displayErrorState();
            return;
        }

        // Cancels any load or earlier save still running, so only this save can update the view.
        disposables.clear();
        // clone is the same object as categoryRestrictions, not a copy; the lambdas below capture
        // this reference.
        CategoryRestrictions clone = categoryRestrictions;
        // Onboarding saves only the restriction list through the helper; otherwise the whole
        // category object goes to the policies interactor.
        b_2 saving = onboarding ? onboardingHelper.setRestrictions(assetId, categoryRestrictions.getRestrictions()).Ng()
                : policiesInteractor.updateCategoryRestrictions(assetId, clone);
        b d = saving
                .c(io.reactivex.h.a_2.Hm())
                .a(s.bf(UiEvent.successTrue()))
                .m(UiEvent::failure)
                .bj(UiEvent.loading())
                .j(uiEvent -> {
                    // A successful save tracks the changed positions together with the category
                    // name.
                    if (uiEvent.successValue != null) {
                        AnalyticsEvent saveEvent = new AnalyticsEvent(AnalyticsEvent.Type.filterSave);
                        saveEvent.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
                        analyticsService.track(
                                saveEvent
                                        .addProperty("filtersChanged", changedFilterIds)
                                        .addProperty("success", true)
                                        .addProperty("source", onboarding ? "onboarding" : "dashboard")
                                        .addProperty("filterCategory",clone.getCategory().getDisplayName()));
                    } else if (uiEvent.error != null) {
                        // reportSaveFailure is wired both here for failure events and as the
                        // stream's error callback below.
                        reportSaveFailure(uiEvent.error);
                    }
                })
                .i(this::reportSaveFailure)
                .f(io.reactivex.a.b.a_2.Ni())
                .a(uiEvent -> {
                    // Re-enables the save button once the save has finished either way.
                    getView().setSaveButtonEnabled(!uiEvent.inProgress);
                    if (uiEvent.successValue != null) {
                        // Copy the saved states back into the original restrictions
                        List<Restriction> oldList = originalRestrictions.getRestrictions();
                        List<Restriction> newList = clone.getRestrictions();
                        // Walks both lists by index, so it relies on the copy keeping the
                        // original's order and size.
                        for (int index = 0; index < clone.getRestrictions().size(); ++index) {
                            Restriction oldRestriction = oldList.get(index);
                            oldRestriction.setEnabled(newList.get(index).getEnabled());
                        }
                        // Onboarding moves on: to the next category's block screen when one was
                        // recorded, otherwise to the pair screen. Dashboard edits go back.
                        if (onboarding) {
                            if (nextCategoryId != null) {
                                router.showBlockScreen(nextCategoryId, true);
                            } else {
                                router.showPairScreen(true);
                            }
                        } else {
                            router.navigateBack();
                        }
                    } else if (uiEvent.error != null) {
                        showSaveError(uiEvent.error);
                    }
                }, this::showSaveError);
        disposables.f(d);
    }

    /**
     * Tracks a failed filterSave event carrying the error and this class as its source.
     */
    final void reportSaveFailure(Throwable error) {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.filterSave);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
        analyticsService.track(
                event
                    .addProperty("success", false)
                    .addError(getClass(), error));
    }

    /**
     * Shows the error state but stays on the screen, unlike load errors.
     */
    final void showSaveError(Throwable error) {
        uiStateHandler.displayErrorState(error);
    }

    /**
     * Looks up the device's platform for the survey: a found device sends its platform, an empty
     * result sends null, and an error shows the error state. The subscription is bound to the
     * presenter's DEACTIVATED event instead of disposables.
     */
    @Override
    public final void openSurvey(boolean enabled, String sourcePage) {
        deviceManager.getDevice(assetId).MX()
                .e(io.reactivex.h.a_2.Hm())
                .f((io.reactivex.c.g<Device, Platform>) device -> device.getPlatform())
                .d(io.reactivex.a.b.a_2.Ni())
                .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .a(platform -> {
                    sendSurveyData(enabled, sourcePage, platform);
                }, uiStateHandler::displayErrorState, () -> {
                    sendSurveyData(enabled, sourcePage, null);
                });
    }

    /**
     * "Block All" as sourcePage becomes "Block%20All". deviceType is null when the platform is
     * unknown, "iOS" for IOS and "Android" for any other platform.
     */
    final void sendSurveyData(boolean enabled, String sourcePage, Platform platform) {
        JSONObject data = new JSONObject();
        try {
            data.put("sourcePage", sourcePage.replace(" ", "%20"));
            data.put("blockAllToggle", enabled ? "on" : "off");
            data.put("deviceType", platform == null ? null : platform == Platform.IOS ? "iOS" : "Android");
        } catch (JSONException exception) {
            // On a JSON error the survey still opens below, with whatever fields were put before
            // the failure.
            Log.errorThrowable(exception);
            uiStateHandler.displayErrorState(exception);
        }
        // The survey hash is read from Conf on each call.
        router.showSurvey(Conf.getString("SURVEY_MONKEY_CF_HASH"), data);
    }

    /**
     * Needs a loaded copy with a non-null category-level restriction. It tracks a filterInfo event
     * for that restriction, then opens its description in a web view, passing the onboarding flag.
     */
    @Override
    public final void onBackClicked() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.filterInfo);
        event.tabPrefix = AnalyticsEvent.TabPrefix.contentFilters;
        analyticsService.track(event
                .addProperty("filterCategory", categoryRestrictions.getCategory().getDisplayName())
                .addProperty("source", onboarding ? "onboarding" : "dashboard")
                .addProperty("filterName", categoryRestrictions.getDisplayCategoryRestriction().getName()));
        router.showWebView(categoryRestrictions.getDisplayCategoryRestriction().getDescription(), onboarding);
    }
}
