/*
 * Decides whether the places banner should show a tamper alert for one selected user, and drives
 * the repair flow that follows. setNewUserId stores the id, hides the view, then looks up the
 * device for that id and switches on its status. For ENROLLED it joins a location-service-off
 * signal with a staleness check on the current group's location events. Removed, disabled or
 * inactive devices show the alert straight away. Showing the alert, opening the repair dialog and
 * sending a text each look up the User by the stored id before calling back into the view, and two
 * of them also record analytics first.
 */
package com.fenlazo.locator.presentation.maintabs.places.placesbanner;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Functions;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.java.StrUtil;

import io.reactivex.m;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The PlacesBannerPresenter is responsible for coordinating the necessary data for the banner
 * view and the dialog displayed for data repair.
 */
public class PlacesBannerPresenter extends BasePresenter<PlacesBannerContract.View> implements PlacesBannerContract.Presenter {

    /**
     * Taken from the application component in the constructor, not injected like the other
     * services.
     */
    private final DeviceManager deviceManager;
    private final UserFinderService userFinderService;
    private final AnalyticsService analyticsService;
    final LocationSubscriberService locationSubscriberService;
    final LocationStateSubscriberService locationStateSubscriberService;
    final CurrentGroupAndUserService currentGroupAndUserService;

    /**
     * Null until setNewUserId runs. The lambdas below read this field when they run, not a copy,
     * so a later setNewUserId changes the id used by the event filter, the analytics properties
     * and every lookup.
     */
    String userId = null;

    /**
     * Injected constructor.
     */
    @Inject
    public PlacesBannerPresenter(final LocationSubscriberService locationSubscriberService,
                                 final LocationStateSubscriberService locationStateSubscriberService,
                                 final UserFinderService userFinderService,
                                 final AnalyticsService analyticsService,
                                 final CurrentGroupAndUserService currentGroupAndUserService) {
        this.userFinderService = userFinderService;
        this.deviceManager = getApplicationComponent().deviceManager();
        this.locationSubscriberService = locationSubscriberService;
        this.locationStateSubscriberService = locationStateSubscriberService;
        this.analyticsService = analyticsService;
        this.currentGroupAndUserService = currentGroupAndUserService;
    }

    @Override
    public void setNewUserId(String userId) {
        this.userId = userId;
        getView().hide(); // Hide immediately. Let the different locationstate and profile events either bring back the banner or not.

        // Observe and determine based on DeviceStatus whether to show the tamper banner or not.
        addDisposable(getDevice()
                .f(Device::getStatus)
                .d(Rx2Schedulers.ioScheduler())
                .h(deviceStatus -> {
            // Statuses not listed reach default, which leaves the banner hidden by the hide call
            // above.
            switch (deviceStatus) {
                case ENROLLED:
                    // Show the alert if a LocationStateEvent reports the location service as OFF,
                    // or if the location data for that user is stale.
                    z<Boolean> locationServiceOffState = locationStateSubscriberService
                            .getUserLocationStateStream(userId)
                            .l(LocationStateEvent::getIsLocationServiceEnabled)
                            .bh(false)
                            .p(PlacesBannerPresenter::not);
                    // True means the selected user's location is stale; only events from the
                    // current group's location stream whose user id equals userId are checked.
                    z<Boolean> locationInStale =
                            currentGroupAndUserService.getCurrentGroup()
                                    .c(locationSubscriberService::getLocationStream)
                                    .b((locationEvent) -> locationEvent.getUserId().equals(userId))
                                    .l(locationEvent -> {
                                        long timeObserved = locationEvent.getLocationObservedTime().getTime();
                                        // An unset observed time, zero or negative, counts as
                                        // stale.
                                        if (timeObserved <= 0L) {
                                            return true;
                                        }
                                        long currentTime = AppTime.currentTimeMillis();
                                        // Both conversions truncate, so 90,000,000 ms gives 1,500
                                        // minutes and then 1 day, which is stale, while 86,340,000
                                        // ms gives 1,439 minutes and 0 days, which is fresh.
                                        long aLittleTimeAgoInMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - timeObserved);
                                        long aLittleTimeAgo = TimeUnit.MINUTES.toDays(aLittleTimeAgoInMinutes);
                                        return aLittleTimeAgo >= 1L;
                                    })
                                    .bh(true);

                    // The two signals are joined with either, so the alert shows when the service
                    // is reported off or the data is stale. Only when both are false is the banner
                    // hidden, and that hide is posted to the UI thread through Rx2Functions.
                    addDisposable(
                            z.a(locationServiceOffState, locationInStale, PlacesBannerPresenter::either).a(status -> {
                                if (status) {
                                    showLocationStateLost();
                                } else {
                                    Rx2Functions.runOnUiThread(() -> hideBanner());
                                }
                            }, ignore -> {
                            }));

                    break;
                // These three statuses show the alert without checking any location data.
                case PROFILE_REMOVED:
                case DISABLED:
                case NO_ACTIVITY_ONE_DAY:
                    showLocationStateLost();
                    break;
                default: // For all else, do nothing.
                    break;
            }
        }));
    }

    /**
     * With an empty or null userId the device lookup is skipped and m.MQ() is returned instead of
     * calling deviceManager.
     */
    private m<Device> getDevice() {
        return StrUtil.isEmpty(userId) ? m.MQ() : deviceManager.fetchDevice(userId);
    }

    /**
     * The userId is passed to findUserByEmail as the lookup key. An empty or null id skips the
     * lookup in the same way as getDevice.
     */
    private m<User> getUser() {
        return StrUtil.isEmpty(userId) ? m.MQ() : userFinderService.findUserByEmail(userId);
    }

    /**
     * Both arguments are unboxed, so a null Boolean would throw NullPointerException here.
     */
    static final Boolean either(Boolean first, Boolean second) throws Exception {
        return first || second;
    }

    static final Boolean not(Boolean source) throws Exception {
        return !source;
    }

    /**
     * Records a locationStateLost event tagged with the banner tab prefix and the current userId,
     * then looks up the user and passes it to the view's showTamperBanner.
     */
    final void showLocationStateLost() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.locationStateLost);
        event.tabPrefix = AnalyticsEvent.TabPrefix.banner;
        analyticsService.track(event.addProperty("userId", userId));
        addDisposable(
                getUser()
                        .d(Rx2Schedulers.ioScheduler())
                        .h(user -> getView().showTamperBanner(user)));
    }

    final void hideBanner() {
        getView().hide();
    }

    /**
     * Called from the view when the banner is tapped. The view's showRepairDialog receives the
     * looked-up User.
     */
    @Override
    public final void showRepairDialog() {
        addDisposable(
                getUser()
                        .d(Rx2Schedulers.ioScheduler())
                        .h(user -> getView().showRepairDialog(user)));
    }

    /**
     * Records an SMS event under the locationStateLost tab prefix, then hands the user's mdn to
     * the view's sendText as the phone number.
     */
    @Override
    public final void onSendTextClicked() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.SMS);
        event.tabPrefix = AnalyticsEvent.TabPrefix.locationStateLost;
        analyticsService.track(event.addProperty("userId", userId));

        addDisposable(
                getUser()
                        .d(Rx2Schedulers.ioScheduler())
                        .h(user -> {
                            user.getDisplayName();
                            getView().sendText(user.getMdn());
                        }));
    }
}
