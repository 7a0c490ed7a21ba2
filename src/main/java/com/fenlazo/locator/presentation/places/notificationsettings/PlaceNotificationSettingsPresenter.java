/*
 * Drives the place notification settings screen. On attach it loads the notification settings for
 * the place and user, and turns each one into a view model with the current group and the user
 * found in that group. It sorts those view models and hands the list to the view. It also loads
 * the user's display name and the place's name, address and geometry, and shows the edit menu only
 * when the current user is an admin of the current group. The place and user streams are built
 * lazily and kept in fields, so onViewAttach, refresh and loadSettings share one object each.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import android.location.Location;
import android.support.v4.util.Pair;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.c.i;
import io.reactivex.d.b.a_2;
import io.reactivex.m;

import java.util.Collections;

import javax.inject.Inject;

public class PlaceNotificationSettingsPresenter extends BasePresenter<PlaceNotificationSettingsContract.View>
        implements PlaceNotificationSettingsContract.Presenter {

    /**
     * Null until the first getPlace call, then holds the object that call built.
     */
    private m<Place> cachedPlace;

    private m<User> cachedUser;

    private final String placeId;

    /**
     * Passed to findSetting and also to findUserByEmail, so the user lookup treats it as an email.
     */
    private final String userId;

    private final PlaceNotificationSettingsService notificationSettingsService;

    final CurrentGroupAndUserService currentGroupAndUserService;

    final UserFinderService userFinderService;

    private final PlaceService placeService;

    final AdminService adminService;

    private final LocateAbilityService locateAbilityService;

    @Inject
    public PlaceNotificationSettingsPresenter(@Primitive String placeId,
                                              @Primitive String userId,
                                              PlaceNotificationSettingsService notificationSettingsService,
                                              CurrentGroupAndUserService currentGroupAndUserService,
                                              UserFinderService userFinderService,
                                              PlaceService placeService, AdminService adminService,
                                              LocateAbilityService locateAbilityService) {
        this.placeId = placeId;
        this.userId = userId;
        this.notificationSettingsService = notificationSettingsService;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
        this.placeService = placeService;
        this.adminService = adminService;
        this.locateAbilityService = locateAbilityService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // Builds the settings list. Each setting is paired with the current group and the user
        // that findUsersInGroup returns for setting.getUserId(), and createViewModel combines
        // them. The view models are ordered with PlaceNotificationViewModel.compareTo, which
        // compares users, and the view receives them as a List.
        addDisposable(
                notificationSettingsService.findSetting(placeId, userId)
                        .c(setting -> currentGroupAndUserService.getCurrentGroup().a(
                                group -> userFinderService.findUsersInGroup(group, setting.getUserId()),
                                Pair::create)
                                .f((io.reactivex.c.g<Pair<Group, User>, PlaceNotificationViewModel>) pair ->PlaceNotificationSettingsPresenter.createViewModel(setting, pair))
                                .MN())
                        .a(a_2.naturalOrder())
                        .a(observableSchedulerTransformer())
                        .h(viewModels ->  getView().showNotificationItems(viewModels))
        );

        // The display name reaches the view through showMessage, and the view stores it as its
        // action bar title.
        addDisposable(getUser().d(Rx2Schedulers.ioScheduler()).h(user -> getView().showMessage(user.getDisplayName())));
        // The place name goes to showTitle, which the view keeps as its subtitle. The address goes
        // to the text under the map, and the place itself goes to the map indicator.
        addDisposable(getPlace().d(Rx2Schedulers.ioScheduler()).h(place -> {
            getView().showTitle(place.getName());
            getView().showSubtitle(place.getAddress());
            getView().showPlace(place);
        }));

        // Only admins of the current group get the edit menu
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                .d(group -> adminService.isAdmin(group.getId()))
                .h(Rx2Schedulers.ioScheduler())
                .a((i<Boolean>) aBoolean -> aBoolean)
                .h(aBoolean -> enableEditMenu()));
    }

    /**
     * Calls the view's showLoading. In the view, that sets the edit-menu flag and rebuilds the
     * options menu; it does not show progress.
     */
    final void enableEditMenu() throws Exception {
        getView().showLoading();
    }

    /**
     * Maps the (group, user) pair built by Pair::create in onViewAttach. The constructor takes
     * user first, so pair.second comes before pair.first.
     */
    static final PlaceNotificationViewModel createViewModel(PlaceNotificationSetting setting,
                                           Pair<Group, User> pair) throws Exception {
        return new PlaceNotificationViewModel(pair.second, pair.first, setting);
    }


    /**
     * The view calls this once its map is ready. It reuses the stored place stream to center the
     * camera through setMapView.
     */
    @Override
    public final void refresh() {
        addDisposable(getPlace().d(Rx2Schedulers.ioScheduler()).h(place -> {
            getView().setMapView(place);
        }));
    }

    @Override
    public final void onMapLoaded() {
    }

    /**
     * On the first call it asks placeService for the place by placeId and keeps the result in
     * cachedPlace. Later calls return that same object.
     */
    private m<Place> getPlace() {
        if (cachedPlace == null) {
            cachedPlace = placeService.getPlaceById(placeId).MS();
        }
        return cachedPlace;
    }

    /**
     * Same lazy pattern as getPlace. The lookup goes through findUserByEmail with userId.
     */
    private m<User> getUser() {
        if (cachedUser == null) {
            cachedUser = userFinderService.findUserByEmail(userId).MS();
        }
        return cachedUser;
    }

    @Override
    public final void onItemSelected(Object event) {

    }

    /**
     * Reached from the edit menu item. It copies the place's latitude and longitude into an
     * android Location with provider string "location", then asks the view to open AddPlaceView
     * for the place id.
     */
    @Override
    public final void loadSettings() {
        getPlace().h(place -> {
            Location placeLocation = new Location("location");
            placeLocation.setLatitude(place.getLatitude());
            placeLocation.setLongitude(place.getLongitude());
            getView().showPlaceLocation(place.getId(), placeLocation);
        });
    }

    /**
     * Saves only the changed setting, wrapped in a one-element list. Like the other subscriptions,
     * it is registered through addDisposable.
     */
    @Override
    public final void onSettingChanged(PlaceNotificationSetting modifiedSetting) {
        addDisposable(notificationSettingsService.saveSettings(Collections.singletonList(modifiedSetting)).MM());
    }
}
