/*
 * Drives the screen for creating or editing one place tied to a user: it loads the place or builds
 * one at a starting location, shows the user's arrival and departure notification settings, turns
 * the map centre into an address, and saves, updates or deletes the place. An empty placeId
 * selects create mode throughout, and in that mode the notification setting is kept in
 * notificationSetting until savePlace has stored the new place, then saved under the new id.
 * getPlace builds one shared place source, which refresh uses directly and savePlace and
 * deletePlace use through getGroupAndPlace. Place saves and deletes post a PlacesUpdatedEvent on
 * the default EventBus and send success or failure analytics tagged with the location-alerts tab
 * prefix.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.R;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.PlacesUpdatedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationSettingsContract;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationViewModel;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.ReverseGeocodeListFunction;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.java.Conf;

import de.greenrobot.event.EventBus;

import io.reactivex.b.b;
import io.reactivex.d.b.a_2;
import io.reactivex.d.e.c.ag;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.y;
import io.reactivex.z;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddPlacePresenter extends BasePresenter<AddPlaceContract.View> implements AddPlaceContract.Presenter,
        PlaceNotificationSettingsContract.PlaceNotificationSettingChanged {
    /**
     * Null or empty means a new place is being created, as isCreatingPlace decides; otherwise it
     * is the stored place's id, used for lookups and settings.
     */
    final String placeId;
    /**
     * The user the place and its notification setting belong to; it is also passed to
     * findUserByEmail and recorded as the lineId analytics property.
     */
    final String userId;
    final PlaceService placeService;
    final CurrentGroupAndUserService currentGroupAndUserService;
    final UserFinderService userFinderService;
    final PlaceNotificationSettingsService placeNotificationSettingsService;
    final LocationStreamController locationStreamController;
    final AnalyticsService analyticsService;
    /**
     * Starting location for a new place; getInitialLocation falls back to other sources when it is
     * null.
     */
    final Location initialLocation;
    final CurrentUserPropertiesService currentUserPropertiesService;
    /**
     * Receives the constructor's deviceLocationService argument and is read only by
     * getInitialLocation; the localDeviceLocationService argument goes to deviceLocationService
     * instead.
     */
    private final LocalDeviceLocationService initialLocationService;
    private final GeocodeUtil geocodeUtil;
    private final LocationStateChangedReceiver locationStateChangedReceiver;
    private final LocalDeviceLocationService deviceLocationService;
    /**
     * Pending setting for a place not yet saved; onViewAttach gives it userId and both notify
     * flags true, onSettingChanged may replace it, and savePlace stamps it with the new place id
     * before saving it.
     */
    PlaceNotificationSetting notificationSetting = new PlaceNotificationSetting();
    /**
     * Set by savePlace before the update path reads it to add the rename action to the edit event.
     */
    Boolean renameRequested;
    /**
     * Enter and exit flags of the setting as first loaded in onViewAttach;
     * getTrackingLabelForChange compares later settings against them.
     */
    Boolean originalNotifyOnEnter;
    Boolean originalNotifyOnExit;
    /**
     * Built once by getPlace and then returned on every call, so all callers share the same place
     * source.
     */
    private z<Place> placeObservable;
    /**
     * Holds only the latest address lookup started by onMapLocationChanged.
     */
    private b geocodeDisposable;

    /**
     * Both LocalDeviceLocationService parameters are kept separately: the first feeds the
     * initial-location lookup, the second the center-button location.
     */
    @Inject
    public AddPlacePresenter(@Primitive String placeId,
                             @Primitive String userId,
                             @Primitive Location initialLocation,
                             PlaceService placeService,
                             CurrentGroupAndUserService currentGroupAndUserService,
                             LocalDeviceLocationService deviceLocationService,
                             GeocodeUtil geocodeUtil,
                             UserFinderService userFinderService,
                             PlaceNotificationSettingsService settingsService,
                             LocalDeviceLocationService localDeviceLocationService,
                             LocationStreamController locationStreamController,
                             AnalyticsService analyticsService,
                             CurrentUserPropertiesService currentUserPropertiesService,
                             LocationStateChangedReceiver locationStateChangedReceiver) {
        this.placeId = placeId;
        this.userId = userId;
        this.initialLocation = initialLocation;
        this.placeService = placeService;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.initialLocationService = deviceLocationService;
        this.geocodeUtil = geocodeUtil;
        this.userFinderService = userFinderService;
        this.placeNotificationSettingsService = settingsService;
        this.deviceLocationService = localDeviceLocationService;
        this.locationStreamController = locationStreamController;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
        this.locationStateChangedReceiver = locationStateChangedReceiver;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        addDisposable(getPlace().MM());
        // Create mode shows progress and tracks a new-place view; edit mode hides the center
        // button instead.
        boolean newPlace = isCreatingPlace();
        if (newPlace) {
            AnalyticsEvent viewEvent = new AnalyticsEvent(AnalyticsEvent.Type.viewNewPlace);
            viewEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
            analyticsService.track(viewEvent.addProperty("lineId", userId));
            getView().showProgress();
        } else {
            getView().setCenterButtonVisible(false);
        }

        // The same button cancels a new place but deletes an existing one, matching deletePlace
        // being reachable only from the edit screen's button.
        getView().setCancelButtonText(newPlace ? R.string.add_place_cancel : R.string.add_place_delete);

        s<PlaceNotificationSetting> notificationSettingObservable;

        // A new place has no stored setting, so the default one is used; an existing place's
        // setting is fetched for placeId and userId.
        if (TextUtils.isEmpty(placeId)) {
            notificationSetting.setUserId(userId).setNotifyOnEnter(true).setNotifyOnExit(true);
            notificationSettingObservable = m.bb(notificationSetting).MN();
        } else {
            notificationSettingObservable = placeNotificationSettingsService.findSetting(placeId, userId).MN();
        }
        addDisposable(notificationSettingObservable
                .f(Rx2Schedulers.newThreadScheduler())
                .j(setting -> {
                    originalNotifyOnEnter = setting.isNotifyOnEnter();
                    originalNotifyOnExit = setting.isNotifyOnExit();
                })
                .a(setting -> currentGroupAndUserService.getCurrentGroup()
                                .a(group -> userFinderService.findUsersInGroup(group, setting.getUserId()), Pair::create)
                                .f((io.reactivex.c.g<Pair<Group, User>, PlaceNotificationViewModel>) pair -> toViewModel(setting, pair))
                                .MN(), Integer.MAX_VALUE)
                .a(a_2.naturalOrder())
                .a(observableSchedulerTransformer())
                .h(list -> getView().showNotificationSettings(list)));

        // show the child user associated with this place
        if (!TextUtils.isEmpty(userId)) {
            // userId doubles as the email used to find the child user shown on the screen.
            addDisposable(userFinderService.findUserByEmail(userId).d(Rx2Schedulers.ioScheduler())
                    .h(user -> getView().setChild(user)));
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either puts the presenter in create
     * mode.
     */
    boolean isCreatingPlace() {
        return TextUtils.isEmpty(placeId);
    }

    @Override
    public final void onItemSelected(Object data) {
        // do nothing
    }

    @Override
    public final void refresh() {
        // an existing place is shown at its own location, a new one at the initial location
        addDisposable(getPlace().h(Rx2Schedulers.ioScheduler())
                .h(place -> getView().setInitialView(place)));
    }

    @Override
    public final void onMapLoaded() {
        // do nothing
    }

    /**
     * Each map move starts a fresh reverse geocode of the new centre; the formatted address,
     * checked with GeocodeUtil.isNotEmpty, ends in setAddress on the view.
     */
    @Override
    public final void onMapLocationChanged(LatLng location) {
        // The previous lookup stored in geocodeDisposable is acted on before the field is
        // overwritten with the new one.
        if (geocodeDisposable != null) {
            geocodeDisposable.xm();
        }
        geocodeDisposable = s.bf(location)
                .f(Rx2Schedulers.computationScheduler())
                .l((io.reactivex.c.g<LatLng, List>) new ReverseGeocodeListFunction(geocodeUtil, location, 1))
                .l(GeocodeUtil::formatAddress)
                .b(GeocodeUtil::isNotEmpty)
                .e(500L, TimeUnit.MILLISECONDS)
                .f(Rx2Schedulers.ioScheduler())
                .h((io.reactivex.c.f<String>) address -> getView().setAddress(address));
    }

    /**
     * address must not be null, since contains is called on it; radius is in metres and is widened
     * to double for the place.
     */
    @Override
    public final void savePlace(LatLng latLng, int radius, String placeName, String address, boolean isRenamed) {
        addDisposable(
            getGroupAndPlace()
                .j(groupPlacePair -> {
                    // The rename flag is stored in a field so the update branch's analytics can
                    // read it.
                    renameRequested = isRenamed;
                    Place place = groupPlacePair.second;
                    place.setLatLng(latLng);
                    place.setRadiusMeters((double) radius);
                    place.setName(placeName);
                    // Only the text before the first comma is kept, for example "12 Oak St,
                    // Springfield" becomes "12 Oak St"; an address without a comma is stored
                    // whole.
                    if (address.contains(",")) {
                        place.setAddress(address.substring(0, address.indexOf(",")));
                    } else {
                        place.setAddress(address);
                    }
                })
                .i(groupPlacePair -> {
                    Group group = groupPlacePair.first;
                    Place place = groupPlacePair.second;
                    // Create and edit take different service calls and analytics; both end by
                    // handing the saved place to publishPlaceUpdated.
                    if (isCreatingPlace()) {
                        return placeService.savePlace(group, place)
                                .n(savedPlace -> {
                                    String savedPlaceId = savedPlace.getId();
                                    // The new id is only known after the place is saved, so the
                                    // pending setting is linked to the place here, before it is
                                    // saved.
                                    notificationSetting.setPlaceId(savedPlaceId);

                                    // The stored setting that is looked up is not used. The
                                    // pending notificationSetting is the one saved, and the saved
                                    // place is what the chain passes on, so the success analytics
                                    // below look up the setting only once it is saved.
                                    return placeNotificationSettingsService.findSetting(savedPlaceId, userId)
                                            .p(oldSettings -> Collections.singletonList(notificationSetting))
                                            .e(placeNotificationSettingsService::saveSettings)
                                            .ba(savedPlace);
                                })
                                .m(savedPlace -> {
                                    // On success the event records the place type, success and
                                    // lineId; the alert-add count in the user properties is
                                    // updated in parallel.
                                    AnalyticsEvent saveEvent = new AnalyticsEvent(AnalyticsEvent.Type.saveNewPlace);
                                    saveEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                                    AnalyticsEvent addedEvent = saveEvent
                                            .addProperty("labelType", savedPlace.getPlaceType(getContext()))
                                            .addProperty("success", true)
                                            .addProperty("lineId", userId);

                                    addDisposable(currentUserPropertiesService.updateProperties(AddPlacePresenter::countLocationAlertAdd)
                                            .h(properties -> analyticsService.setUserProperty(properties.getPropertiesMapped())));

                                    // The trigger label is read from the stored setting for the
                                    // saved place, giving arrival, departure, both or none.
                                    addDisposable(placeNotificationSettingsService.findSetting(savedPlace.getId(), userId)
                                            .p(this::getTrackingLabel)
                                            .m(label -> analyticsService.track(addedEvent))
                                            .h(trackingLabel -> analyticsService.track(addedEvent.addProperty("trigger", trackingLabel))));
                                })
                                .n(throwable -> {
                                    // Failures are tracked with success false and the error
                                    // attached; the error still reaches showError through the
                                    // final subscriber.
                                    AnalyticsEvent failedEvent = new AnalyticsEvent(AnalyticsEvent.Type.saveNewPlace);
                                    failedEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                                    analyticsService.track(failedEvent
                                            .addProperty("success", false)
                                            .addError(getClass(), throwable));
                                })
                                .Nh();
                    } else {
                        return placeService.updatePlace(group, place)
                                .m(changedPlace -> {
                                    // Edit analytics add the rename action only when the caller
                                    // reported a rename, and a triggerEdit label describing which
                                    // notify flags changed since attach.
                                    AnalyticsEvent editEvent = new AnalyticsEvent(AnalyticsEvent.Type.editAlert);
                                    editEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                                    AnalyticsEvent updatedEvent = editEvent.addProperty("success", true);

                                    if (renameRequested) {
                                        updatedEvent.addProperty("action", "rename");
                                    }

                                    addDisposable(placeNotificationSettingsService.findSetting(changedPlace.getId(), userId)
                                            .h(Rx2Schedulers.newThreadScheduler())
                                            .p(this::getTrackingLabelForChange)
                                            .h(trackingLabel -> analyticsService.track(updatedEvent.addProperty("triggerEdit", trackingLabel))));
                                })
                                .n(throwable -> {
                                    AnalyticsEvent failedEvent = new AnalyticsEvent(AnalyticsEvent.Type.editAlert);
                                    failedEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                                    analyticsService.track(failedEvent
                                            .addProperty("success", false)
                                            .addError(getClass(), throwable));
                                })
                                .Nh();
                    }
                })
                .a(singleSchedulerTransformer())
                .a(this::publishPlaceUpdated, throwable -> getView().showError(throwable)));
    }

    /**
     * Posts the update event first, then shows the saved place on the view.
     */
    private void publishPlaceUpdated(Place place) {
        EventBus.getDefault().post((new PlacesUpdatedEvent()));
        getView().showPlace(place);
    }

    /**
     * Labels which notify flags differ from the ones loaded at attach; for example, originally
     * enter on and exit on, now enter on and exit off, gives the departure label, while no
     * difference gives the none label.
     */
    final String getTrackingLabelForChange(PlaceNotificationSetting setting) {
        boolean isExitTrackingModified = originalNotifyOnExit != setting.isNotifyOnExit();
        boolean isEnterTrackingModified = originalNotifyOnEnter != setting.isNotifyOnEnter();

        if (isExitTrackingModified) {
            return isEnterTrackingModified ? getString(R.string.place_notification_arrival_and_departure_tracking)
                    : getString(R.string.place_notification_departure_tracking);
        } else {
            return isEnterTrackingModified ? getString(R.string.place_notification_arrival_tracking)
                    : getString(R.string.place_notification_none_tracking);
        }
    }

    /**
     * Deletes the current place in the current group and forwards the deleted Place so the success
     * path can show it.
     */
    @Override
    public final void deletePlace() {
        addDisposable(
                getGroupAndPlace().MP()
                        .n((io.reactivex.c.g<Pair<Group, Place>, z<Place>>) groupAndPlace -> placeService.deletePlace(groupAndPlace.first, groupAndPlace.second).ba(groupAndPlace.second))
                        .a(observableSchedulerTransformer())
                        .m(place -> {
                            // A successful delete is tracked and the user's location alert count
                            // is decremented in their properties, which are then sent as analytics
                            // user properties.
                            AnalyticsEvent deleteEvent = new AnalyticsEvent(AnalyticsEvent.Type.deleteAlert);
                            deleteEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                            analyticsService.track(deleteEvent.addProperty("success", true));

                            addDisposable(currentUserPropertiesService.updateProperties(CurrentUserProperties::decrementLocationAlertCount)
                                    .h(userProperties -> analyticsService.setUserProperty(userProperties.getPropertiesMapped())));
                        })
                        .n(throwable -> {
                            // Failure tracking mirrors savePlace, with success false and the error
                            // attached.
                            AnalyticsEvent failedEvent = new AnalyticsEvent(AnalyticsEvent.Type.deleteAlert);
                            failedEvent.tabPrefix = AnalyticsEvent.TabPrefix.locationAlerts;
                            analyticsService.track(failedEvent
                                    .addProperty("success", false)
                                    .addError(getClass(), throwable));
                        })
                        .a(this::publishPlaceDeleted,
                                throwable -> {
                                    io.reactivex.g.a_2.f(throwable);
                                    getView().showError(throwable);
                                }));
    }

    /**
     * The event is posted and the deleted place's details are shown before the view is finished.
     */
    private void publishPlaceDeleted(Place place) {
        EventBus.getDefault().post((new PlacesUpdatedEvent()));
        getView().showPlaceDetails(place);
        getView().finish();
    }

    /**
     * Moves the camera to the device's position: a location from deviceLocationService is turned
     * into a LatLng from its latitude and longitude and passed to animateCameraTo, with
     * locationStreamController started and stopped within the same chain.
     */
    @Override
    public final void onCenterButtonClicked() {
        addDisposable(deviceLocationService.getCurrentLocationStream()
                .k((io.reactivex.c.f<io.reactivex.b.b>) location -> locationStreamController.start())
                .f(locationStreamController::stop)
                .MX()
                .f((io.reactivex.c.g<Location, LatLng>) location -> new LatLng(location.getLatitude(), location.getLongitude()))
                .d(Rx2Schedulers.ioScheduler())
                .h(latLng -> getView().animateCameraTo(latLng)));
    }

    @Override
    public final void onCancelClicked() {
        // Passes true to setCenterButtonVisible; this chain is not registered with addDisposable.
        s.bf(true).f(Rx2Schedulers.ioScheduler())
                .h((io.reactivex.c.f<Boolean>) aBoolean -> getView().setCenterButtonVisible(aBoolean));

        // Seeds the location state now that the permission is granted; the receiver that
        // RingApplication registers hears later mode changes.
        locationStateChangedReceiver.checkLocationState(getContext());
    }

    @Override
    public final void onSaveClicked() {
        // Saving hides the center button, the reverse of onCancelClicked.
        getView().setCenterButtonVisible(false);
    }

    @Override
    public final void onPlaceNameEntered() {
        // Only a null placeId finishes the view here; an empty but non-null placeId goes to
        // showAddressError even though isCreatingPlace treats it as create mode.
        if (placeId == null) {
            getView().finish();
        } else {
            getView().showAddressError();
        }
    }

    /**
     * Builds a place carrying only latitude and longitude; name, radius and address are filled in
     * later by savePlace.
     */
    static final Place toPlace(Location location) throws Exception {
        Place place = new Place();
        place.setLatitude(location.getLatitude());
        place.setLongitude(location.getLongitude());
        return place;
    }

    /**
     * Expects the pair as group first and user second, the order getCurrentGroup and
     * findUsersInGroup produce in onViewAttach.
     */
    static final PlaceNotificationViewModel toViewModel(PlaceNotificationSetting setting, Pair<Group, User> groupAndUserPair) throws Exception {
        return new PlaceNotificationViewModel(groupAndUserPair.second, groupAndUserPair.first, setting);
    }

    /**
     * Passed to updateProperties when a place is added; marks location-alert engagement and
     * increments the add count on the same properties object.
     */
    static final void countLocationAlertAdd(CurrentUserProperties properties) throws Exception {
        properties.setLocationAlertEngagement().incrementLocationAlertAdds();
    }

    /**
     * The chain starts from placeId through getPlaceById; its alternative builds a Place through
     * toPlace from getInitialLocation, with an empty new Place() as the last choice, which carries
     * no coordinates.
     */
    z<Place> getPlace() {
        if (placeObservable == null) {
            placeObservable = m.b(() -> placeId)
                    .a(placeService::getPlaceById)
                    .MU()
                    .q(place -> getInitialLocation()
                            .f(AddPlacePresenter::toPlace)
                            .bd(new Place())
                            .h(Rx2Schedulers.computationScheduler()))
                    .Ne()
                    .h(Rx2Schedulers.computationScheduler());
        }
        return placeObservable;
    }

    m<Location> getInitialLocation() {
        // Read from Conf on each call; when the key is unset the wait is 500 milliseconds.
        final int addPlaceCurrentLocationTimeoutMillis = Conf.getInt("ADD_PLACE_CURRENT_LOCATION_TIMEOUT_MILLIS", 500);
        // if we're passed the initial location which is not null, use that. Otherwise, go get one from the location service.
        m<Location> locationSource = m.b(() -> initialLocation)
                .c(initialLocationService.getCurrentLocationStream().MX());
        // on timeout, fall back to the location derived from the time zone
        m<Location> timezoneLocation = geocodeUtil.getLocationByTimezone();
        io.reactivex.d.b.b.requireNonNull(timezoneLocation, "other is null");
        y scheduler = io.reactivex.h.a_2.Ho();
        io.reactivex.d.b.b.requireNonNull(timezoneLocation, "fallback is null");
        // The timeout indicator is built from the configured milliseconds, and together with the
        // location source and the time-zone location it is combined into the returned chain.
        m timeoutIndicator = m.a(addPlaceCurrentLocationTimeoutMillis, TimeUnit.MILLISECONDS, scheduler);
        io.reactivex.d.b.b.requireNonNull(timeoutIndicator, "timeoutIndicator is null");
        io.reactivex.d.b.b.requireNonNull(timezoneLocation, "fallback is null");
        return io.reactivex.g.a_2.c(new ag(locationSource, timeoutIndicator, timezoneLocation));
    }

    /**
     * Pairs the current group with the place from getPlace via Pair::create; savePlace and
     * deletePlace read first as the group and second as the place.
     */
    private s<Pair<Group, Place>> getGroupAndPlace() {
        return currentGroupAndUserService.getCurrentGroup().MN()
                .b(group -> getPlace().MN(), Pair::create);
    }

    @Override
    public final void onSettingChanged(PlaceNotificationSetting setting) {
        // without a place id the setting is kept and saved together with the new place
        if (setting.getPlaceId() == null) {
            // The replacement setting is what savePlace will later stamp with the new place id and
            // store.
            notificationSetting = setting;
        } else {
            // A setting that already has a place id is saved at once, and the update event is
            // posted once the save completes.
            addDisposable(placeNotificationSettingsService.saveSettings(Collections.singletonList(setting))
                    .c(() -> EventBus.getDefault().post((new PlacesUpdatedEvent()))));
        }
    }

    /**
     * Maps the two notify flags to a label: both gives arrival and departure, enter only gives
     * arrival, exit only gives departure, neither gives none; for example enter true and exit
     * false gives the arrival label.
     */
    final String getTrackingLabel(PlaceNotificationSetting setting) {
        String default_text = getString(R.string.place_notification_arrival_and_departure_tracking);
        String arrival_only = getString(R.string.place_notification_arrival_tracking);
        String departure_only = getString(R.string.place_notification_departure_tracking);

        return setting.isNotifyOnEnter() ?
                setting.isNotifyOnExit() ? default_text : arrival_only
                : setting.isNotifyOnExit() ? departure_only : getString(R.string.place_notification_none_tracking);
    }

}
