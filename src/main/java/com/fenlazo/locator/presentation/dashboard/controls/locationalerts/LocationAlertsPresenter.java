/*
 * Drives the location-alerts control card. On attach it watches the user's enrollment state to
 * decide whether location alerts are usable. It also counts the user's place notification settings
 * in the current group that notify on enter or exit, showing a quantity string, or a message
 * naming the user when the count is zero. On selection it posts RequestLocationAlertsViewEvent
 * when alerts are enabled, and otherwise a RequestContentFiltersViewEvent tagged "locationAlerts".
 * getUser caches the user lookup lazily for both paths.
 */
package com.fenlazo.locator.presentation.dashboard.controls.locationalerts;

import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentState;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.RequestContentFiltersViewEvent;
import com.fenlazo.locator.events.RequestLocationAlertsViewEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.dashboard.controls.BaseControlsContract;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.d.e.d.j;
import io.reactivex.g.a_2;
import io.reactivex.m;
import io.reactivex.s;

import javax.inject.Inject;

public class LocationAlertsPresenter extends BasePresenter<BaseControlsContract.View> implements BaseControlsContract.Presenter {

    final String userId;
    private final CurrentGroupAndUserService currentGroupAndUserService;
    private final UserFinderService userFinderService;
    private final PlaceService placeService;
    private final ResourceProvider resourceProvider;
    final PlaceNotificationSettingsService placeNotificationSettingsService;
    private m<User> userObservable;
    private final EnrollmentStateManager enrollmentStateManager;
    /**
     * Written only by the enrollment-state callback in onViewAttach. Until that callback runs it
     * stays false, and a selection made meanwhile routes to the content-filters request.
     */
    boolean locationAlertsEnabled = false;

    @Inject
    public LocationAlertsPresenter(@Primitive String userId, CurrentGroupAndUserService currentGroupAndUserService, UserFinderService userFinderService,
                                   PlaceService placeService, PlaceNotificationSettingsService placeNotificationSettingsService, ResourceProvider resourceProvider) {
        this.userId = userId;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
        this.placeService = placeService;
        this.placeNotificationSettingsService = placeNotificationSettingsService;
        this.resourceProvider = resourceProvider;
        // Taken from the application component instead of the constructor, so
        // LocationAlertsPresenter_Factory does not supply it.
        this.enrollmentStateManager = getApplicationComponent().enrollmentStateManager();
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // Maps each enrollment state to a flag: PAIRED_AND_WORKING, TAMPERED and REPAIRING count
        // as enabled, and any other state as disabled.
        addDisposable(enrollmentStateManager.getEnrollmentStateInCurrentGroup(userId).p(state ->
                state == EnrollmentState.PAIRED_AND_WORKING || state == EnrollmentState.TAMPERED || state == EnrollmentState.REPAIRING
        ).h(locationAlertsEnabled -> this.locationAlertsEnabled = locationAlertsEnabled));

        // The lambdas take the current group's places, look up each place's notification setting
        // for this user, and keep only settings with entry or exit notification on. A place whose
        // setting has both flags off adds nothing to the count.
        s<PlaceNotificationSetting> s = currentGroupAndUserService.getCurrentGroup().d(placeService::getPlaces).b(places -> places)
                .j((io.reactivex.c.g<com.fenlazo.locator.data.entity.Place, io.reactivex.z<PlaceNotificationSetting>>) place -> placeNotificationSettingsService.findSetting(place.getId(), userId)).b(placeNotificationSetting ->
                        placeNotificationSetting.isNotifyOnEnter() || placeNotificationSetting.isNotifyOnExit());

        addDisposable(a_2.d(
                new j<>(s)
        ).h(Rx2Schedulers.ioScheduler()).h(count -> {
            // Example: with no places, or only settings with both flags off, count is 0 and the
            // text names the user through getDisplayName; with three matching settings,
            // getQuantityString receives 3.
            if (count == 0) {
                getUser().d(Rx2Schedulers.ioScheduler()).h(user ->
                    showText(resourceProvider.getString(R.string.controls_dashboard_location_alert_null, user.getDisplayName()))
                );
            } else {
                showText(resourceProvider.getQuantityString(count.intValue()));
            }
        }));
    }

    private void showText(String text) {
        getView().setDescription(text);
    }

    /**
     * Builds the lookup chain on the first call and returns the same object afterwards, so
     * onViewAttach and onControlSelected share one instance.
     */
    public m<User> getUser() {
        if (userObservable == null) {
            userObservable = userFinderService.findUserByEmail(userId).MS();
        }
        return userObservable;
    }

    @Override
    public final void onControlSelected() {
        addDisposable(getUser().h(user -> {
            EventBus bus = EventBus.getDefault();
            if (locationAlertsEnabled) {
                bus.post(new RequestLocationAlertsViewEvent(user));
            } else {
                bus.post(new RequestContentFiltersViewEvent(user, "locationAlerts"));
            }
        }));
    }
}
