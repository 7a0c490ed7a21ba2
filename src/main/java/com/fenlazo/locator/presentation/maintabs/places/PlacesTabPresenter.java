/*
 * Drives the places tab. On attach it runs an admin check for the current group's id and loads the
 * places, and it loads them again whenever a PlacesUpdatedEvent arrives. A load takes the current
 * group's places, looks up each place's notification setting for this presenter's userId and
 * builds PlaceViewModels. It then records an analytics event and the alert count, and shows either
 * the list or the empty state. The admin result lives in addPlaceVisible and is read when the list
 * is shown. List clicks become navigation calls on the view.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.events.PlacesUpdatedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.viewmodels.comparator.PlaceNameComparator;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.m;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class PlacesTabPresenter extends BasePresenter<PlacesTabContract.View> implements PlacesTabContract.Presenter {

    final String userId;

    final AdminService adminService;

    final CurrentUserPropertiesService currentUserPropertiesService;

    final AnalyticsService analyticsService;

    private final PlaceService placeService;

    private final CurrentGroupAndUserService currentGroupAndUserService;

    final PlaceNotificationSettingsService placeNotificationSettingsService;

    /**
     * Starts false, so the add-place footer is hidden unless the admin check has set this by the
     * time places are shown.
     */
    boolean addPlaceVisible = false;

    @Inject
    public PlacesTabPresenter(@Primitive String userId,
                              CurrentGroupAndUserService currentGroupAndUserService,
                              AdminService adminService,
                              PlaceService placeService,
                              AnalyticsService analyticsService,
                              CurrentUserPropertiesService currentUserPropertiesService,
                              PlaceNotificationSettingsService placeNotificationSettingsService) {
        super();
        this.userId = userId;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.adminService = adminService;
        this.placeService = placeService;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
        this.placeNotificationSettingsService = placeNotificationSettingsService;
    }

    @Override
    public boolean isUsingEvents() {
        return true;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // Set to true while loading, and set back to false in loadPlaces' final subscriber once
        // places arrive.
        getView().setNavigateBackOnProgressCancel(true);

        // The admin check only stores its result in addPlaceVisible and does not redraw the list.
        // The value is picked up whenever showPlaces is next called.
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                .d(Rx2Schedulers.computationScheduler())
                .d(group -> adminService.isAdmin(group.getId()))
                .h(Rx2Schedulers.ioScheduler())
                .h(isAdmin -> addPlaceVisible = isAdmin));

        loadPlaces();
    }

    public void onEventMainThread(PlacesUpdatedEvent event) {
        // Each event runs the whole load again, starting from the current group.
        loadPlaces();
    }

    private void loadPlaces() {
        addDisposable(
                currentGroupAndUserService.getCurrentGroup()
                        .c(m.aa(new IllegalStateException("Couldn't find current group")))
                        .d(placeService::getPlaces)
                        .b(t -> t)
                        .b(place -> placeNotificationSettingsService
                                .findSetting(place.getId(), userId)
                                .MN(),
                                PlaceViewModel::new)
                        .a((Comparator<PlaceViewModel>) new PlaceNameComparator())
                        .m(placeViewModels -> {
                            // Each load records one allListView event under the locationAlerts tab
                            // prefix, tagged with userId as lineId.
                            AnalyticsEvent analyticsEvent = new AnalyticsEvent(AnalyticsEvent.Type.allListView);
                            analyticsEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                            analyticsService.track(analyticsEvent.addProperty("lineId", userId));

                            // The stored user properties take the number of loaded view models as
                            // their location alert count. The updated properties are then sent to
                            // analytics as mapped user properties.
                            addDisposable(currentUserPropertiesService
                                    .updateProperties(currentUserProperties -> setLocationAlertCount(placeViewModels, currentUserProperties))
                                    .h(currentUserProperties -> analyticsService.setUserProperty(currentUserProperties.getPropertiesMapped())));
                        })
                        .a(observableSchedulerTransformer())
                        .h(placeViewModels -> {
                            getView().setNavigateBackOnProgressCancel(false);

                            // An empty list goes to showEmptyState instead of showPlaces, so
                            // addPlaceVisible is not passed on in that case.
                            if (placeViewModels.isEmpty()) {
                                getView().showEmptyState();
                            } else {
                                getView().showPlaces(placeViewModels, addPlaceVisible);
                            }
                        })
        );
    }

    /**
     * Example: a list of three view models sets a location alert count of 3.
     */
    static final void setLocationAlertCount(List<PlaceViewModel> placeViewModels, CurrentUserProperties properties ) throws Exception {
        properties.setLocationAlertCount(placeViewModels.size());
    }

    @Override
    public final void onPlaceClicked(Place place) {
        // The detail screen is opened with this presenter's userId as the target user, not with
        // any id taken from the place.
        getView().navigateToPlaceDetail(place.getId(), userId);
    }

    @Override
    public final void onAddPlaceClicked() {
        getView().navigateToAddPlace();
    }
}
