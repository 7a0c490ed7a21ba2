/*
 * Tracks whether the device can report location and exposes that state as a stream of events.
 * Until updateLocationState has emitted into the behavior subject, the state stream is built from
 * the current user's stored location settings, looked up by combining the current group and user
 * streams. After the first update, the subject itself is returned. isLocationServiceEnabled reads
 * the system location mode straight from the platform settings rather than from either stream.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.locator.bizlogic.location.LastKnownLocationSettingsService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.LocationSettings;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.util.debug.Log;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class LocalDeviceLocationStateServiceImpl extends LocationStatePreference implements LocalDeviceLocationStateService {

    private final CurrentGroupDataManager currentGroupManager;
    private final CurrentUserDataManager currentUserManager;

    final LastKnownLocationSettingsService lastKnownLocationSettingsService;
    /**
     * Holds the latest event from updateLocationState. A BehaviorSubject replays its most recent
     * item to each new subscriber, and hasValue reports whether any item has arrived yet.
     */
    private final BehaviorSubject<LocationStateEvent> locationStateSubject = BehaviorSubject.create();

    @Inject
    public LocalDeviceLocationStateServiceImpl(CurrentGroupDataManager currentGroupManager,
                                               CurrentUserDataManager currentUserManager,
                                               LastKnownLocationSettingsService lastKnownLocationSettingsService) {

        this.currentGroupManager = currentGroupManager;
        this.currentUserManager = currentUserManager;
        this.lastKnownLocationSettingsService = lastKnownLocationSettingsService;
    }

    @Override
    public Observable<LocationStateEvent> getCurrentLocationStateStream() {
        // The check happens when the stream is requested, not per subscriber. A stream obtained
        // before the first update still carries the stored-settings stream passed to d.
        return locationStateSubject.hasValue() ? locationStateSubject : locationStateSubject.d(getLastKnownLocationState());
    }

    @Override
    public boolean isLocationServiceEnabled() {
        return isLocationEnabled();
    }

    private Observable<LocationStateEvent> getLastKnownLocationState() {
        // The group and user streams are passed to Observable.b with Pair::create, so each value
        // reaching the lambda holds one group and one user. Only the user's id drives the settings
        // lookup.
        return Observable.b(getCurrentGroup(), getCurrentUser(), Pair::create)
                .a(pair -> {
                    Group group = pair.first;
                    User user = pair.second;
                    return lastKnownLocationSettingsService.getLastKnownLocationSettings(user.getId())
                            // Convert to LocationStateEvent
                            .f((io.reactivex.c.g<LocationSettings, LocationStateEvent>) preferences -> buildLocationStateEvent(user, preferences))
                            // turn into an observable; missing settings emit nothing
                            .toObservable();
                }, Integer.MAX_VALUE);
    }

    private Observable<Group> getCurrentGroup() {
        return currentGroupManager.getCurrentGroup()
                .toObservable();
    }

    private Observable<User> getCurrentUser() {
        return currentUserManager.getCurrentUser()
                .toObservable();
    }

    static final LocationStateEvent buildLocationStateEvent(User user, LocationSettings preferences) throws Exception {
        return new LocationStateEvent()
                .setUserId(user.getId())
                .setIsAppAuthorized(preferences.getAppAuthorized())
                .setIsLocationServiceEnabled(preferences.getLocationServiceEnabled())
                .setIsUserSharingLocation(preferences.getUserSharingLocation());
    }

    private boolean isLocationEnabled() {
        int locationMode;
        Context context = FenlaZoApplication.getAppContext();
        try {
            // If the LOCATION_MODE entry is absent, getInt throws SettingNotFoundException, which
            // is logged and treated as location disabled.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            Log.c("Location settings not found: %s", e.getMessage());
            return false;
        }
        // Any mode other than off counts as enabled; for example, a battery-saving mode returns
        // true.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    @Override
    public final Completable updateLocationState(boolean isLocationServiceEnabled, boolean isAppAuthorized) {
        // fromAction defers the work: nothing is read or emitted until the Completable is
        // subscribed. Each subscription reads the sharing preference again and emits a new event.
        return Completable.fromAction(() -> {
            boolean isSharingLocationEnabled = getLocationSharingEnabledPreference();

            LocationStateEvent stateEvent = new LocationStateEvent()
                    .setIsUserSharingLocation(isSharingLocationEnabled)
                    .setIsAppAuthorized(isAppAuthorized)
                    .setIsLocationServiceEnabled(isLocationServiceEnabled);
            // After this emission hasValue is true, so later calls to
            // getCurrentLocationStateStream return the subject directly.
            locationStateSubject.onNext(stateEvent);
        });
    }
}
