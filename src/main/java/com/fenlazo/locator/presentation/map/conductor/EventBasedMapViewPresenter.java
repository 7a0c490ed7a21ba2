/*
 * Keeps a map view in step with map request events delivered through EventBus, where every handler
 * first checks the event's session id and drops events from older sessions. ShowUser events
 * produce a MapUserViewModel with a profile-image pin. Each result is cached with its event in
 * viewModelEvents under the user's id and drawn once the view reports the map ready, and refresh
 * redraws the whole cache. ClearMap evicts users missing from its keep list and can clear markers,
 * while place and camera requests go straight to the view.
 */
package com.fenlazo.locator.presentation.map.conductor;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.map.MapClickEvents;
import com.fenlazo.locator.events.map.MapRequestEvents;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws users and places on the map in response to map request events.
 */
public class EventBasedMapViewPresenter<V extends BaseMapViewContract.View> extends BasePresenter<V> implements
        BaseMapViewContract.Presenter<V> {

    /**
     * Pairs the view model drawn for a user with the ShowUser event that produced it. Later events
     * for the same user can then be compared against the stored event, and showUserOnMap can
     * rebuild a UserClick from its user and group on every redraw.
     */
    private static class ViewModelEventPair {
        final MapUserViewModel mapUser;
        final MapRequestEvents.ShowUser showUserEvent;

        ViewModelEventPair(MapUserViewModel mapUser, MapRequestEvents.ShowUser showUserEvent) {
            this.mapUser = mapUser;
            this.showUserEvent = showUserEvent;
        }
    }

    /**
     * Holds the latest view model and event for each user id. It is written when a ShowUser chain
     * finishes, read by refresh and by the equalsIgnoreLatLng comparison, and pruned by ClearMap.
     */
    private final Map<String, ViewModelEventPair> viewModelEvents = new HashMap<>();
    private final ProfileImageGetter profileImageGetter;
    protected final UserImageService userImageService;
    /**
     * Highest session id accepted so far; starting at -1 lets the first event through whenever its
     * id is at least -1.
     */
    private long lastSessionId = -1;


    public EventBasedMapViewPresenter(UserImageService userImageService, ProfileImageGetter profileImageGetter) {
        this.userImageService = userImageService;
        this.profileImageGetter = profileImageGetter;
    }

    /**
     * Redraws every cached user, including users that were cached while isMapReady was false and
     * so were never drawn.
     */
    @Override
    public final void refresh() {
        for (ViewModelEventPair pair : viewModelEvents.values()) {
            showUserOnMap(pair.mapUser, pair.showUserEvent);
        }
    }

    @Override
    public final void onMapLoaded() {
    }

    @Override
    public boolean isUsingEvents() {
        return true;
    }

    /**
     * A null selection is ignored; any other object is posted as an event on the default EventBus.
     */
    @Override
    public final void onItemSelected(Object subscriber) {
        if (subscriber != null) {
            EventBus.getDefault().post(subscriber);
        }
    }

    /**
     * If a pair is already cached for this user's id, the lambda below compares the old event with
     * the new one using equalsIgnoreLatLng. When they differ only in location, the cached view
     * model is moved in place; otherwise removeUserFromMap is called on the old pair. A second
     * chain fetches the profile image and wraps it in a new view model for this event.
     */
    public void onEventMainThread(final MapRequestEvents.ShowUser user) {
        if (isNewerSession(user.sessionId)) {
            final String id = user.user.getId();

            Observable<ViewModelEventPair> single = Observable.bf(Optional.ofNullable(viewModelEvents.get(id)))
                    .f(Rx2Schedulers.newThreadScheduler())
                    .b(o -> o.isPresent())
                    .l(o -> o.get())
                    .a(o -> {
                        // Only position and uncertainty changed, so the existing view model's
                        // location fields are updated and its icon is left untouched.
                        if (o.showUserEvent.equalsIgnoreLatLng(user)) {
                            // Shortcut it
                            o.mapUser.setLatLng(user.latLng);
                            o.mapUser.setUncertainty(user.uncertainty);

                            return Observable.bf(o);
                        } else {
                            // Full refresh
                            return Observable.bf(o)
                                    .f(Rx2Schedulers.ioScheduler())
                                    .j((io.reactivex.c.f<ViewModelEventPair>) oo -> removeUserFromMap(oo))
                                    .f(Rx2Schedulers.newThreadScheduler())
                                    .a(oo -> emptyCompletable(), Integer.MAX_VALUE);
                        }
                    }, Integer.MAX_VALUE);

            // The pin image is requested at the map_user_image_size dimension in pixels, and the
            // size and map-pin flag are set on the builder before getProfileImage is called.
            int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.map_user_image_size);
            ProfileImageGetter.RequestBuilder builder = profileImageGetter.requestBuilderFor(user.user);
            builder.size = imageSize;
            builder.mapPinEnabled = true;
            Observable<Bitmap> image = Observable.wrap(builder.getProfileImage());

            // Each bitmap becomes a BitmapDescriptor and is wrapped, together with the event's
            // latLng and uncertainty, in a new MapUserViewModel paired with this event.
            single = single.e(image.l(b -> BitmapDescriptorFactory.fromBitmap(b))
                    .l(d -> {
                        MapUserViewModel mapUserViewModel = new MapUserViewModel(user.user, user.latLng, user.uncertainty, d);
                        return new ViewModelEventPair(mapUserViewModel, user);
                    })
            );

            addDisposable(
                    single.f(Rx2Schedulers.ioScheduler())
                            .h(pair -> {
                                // put replaces any earlier pair for this id, so refresh, ClearMap
                                // and the next equalsIgnoreLatLng comparison see the latest event.
                                viewModelEvents.put(id, pair);
                                // While the map is not ready the pair is only cached, and a later
                                // refresh draws it.
                                if (getView().isMapReady()) {
                                    showUserOnMap(pair.mapUser, pair.showUserEvent);
                                }
                            })
            );
        }
    }

    private void showUserOnMap(MapUserViewModel mapUserViewModel, MapRequestEvents.ShowUser user) {
        MapClickEvents.UserClick userClick = new MapClickEvents.UserClick(user.user, user.group);
        getView().showUser(mapUserViewModel, userClick);
    }

    /**
     * Place and camera requests are passed straight to the view, but only when their session id
     * passes isNewerSession.
     */
    public void onEventMainThread(MapRequestEvents.ShowPlaces event) {
        if (isNewerSession(event.sessionId)) {
            getView().showPlaces(event.places);
        }
    }

    public void onEventMainThread(MapRequestEvents.CenterCamera event) {
        if (isNewerSession(event.sessionId)) {
            getView().centerOn(event.latLng);
        }
    }

    /**
     * Evicts every cached user whose User is not found by contains in getUsersToKeep, and passes
     * each evicted view model to showUserDetails. Ids are collected first and removed in a second
     * loop, because removing from a HashMap while iterating its values throws
     * ConcurrentModificationException. Example: with users a, b, c cached and b kept, a and c are
     * evicted.
     */
    public void onEventMainThread(MapRequestEvents.ClearMap event) {
        if (isNewerSession(event.sessionId)) {
            List<User> usersToKeep = event.getUsersToKeep();
            List<String> usersToRemove = new ArrayList<>();
            for (ViewModelEventPair pair : viewModelEvents.values()) {
                User user = pair.showUserEvent.user;
                if (!usersToKeep.contains(user)) {
                    usersToRemove.add(user.getId());
                }
            }

            for (String user : usersToRemove) {
                ViewModelEventPair pair = viewModelEvents.remove(user);
                getView().showUserDetails(pair.mapUser);
            }

            // clearMarkers runs only when keepPlaces is false; evicting users above happens either
            // way.
            if (!event.keepPlaces) {
                getView().clearMarkers();
            }
        }
    }

    /**
     * Called from the full-refresh branch of the ShowUser handler with the previously cached pair.
     */
    final void removeUserFromMap(ViewModelEventPair pair) throws Exception {
        getView().showUserDetails(pair.mapUser);
    }

    /**
     * Supplies the continuation used right after removeUserFromMap in that full-refresh branch.
     */
    final static ObservableSource emptyCompletable() throws Exception {
        return Observable.MV();
    }

    /**
     * Ties pass, so events sharing a session all get through. Example: with lastSessionId 5, id 5
     * passes, id 7 passes and raises it to 7, and a later id 6 is dropped.
     */
    private boolean isNewerSession(long eventSessionId) {
        if (eventSessionId >= lastSessionId) {
            lastSessionId = eventSessionId; // store session id
            return true;
        } else {
            return false;
        }
    }
}
