/*
 * Runs the dashboard location widget for one family member at a time. The constructor builds a
 * stream of FamilyMemberViewModel from the current group and the user finder, and the map, tap and
 * button handlers all read it. Attaching starts the shared FamilyStatusUpdater, onMapLoaded
 * registers this presenter as its listener and hands it each member, and detaching resets it.
 * Updates come back through onUsersUpdated, which sets the seen-status prompts, the title and the
 * member's map pin. The handlers open location settings, send a text, or log a tap and request a
 * map view.
 */
package com.fenlazo.locator.presentation.dashboard.location;

import android.text.Html;
import android.text.Spanned;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.events.RequestMapViewEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.map.conductor.MapUserViewModel;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.LocationEventUtil;
import com.fenlazo.util.java.StrUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.m;
import io.reactivex.s;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LocationWidgetPresenter extends BasePresenter<LocationWidgetContract.View> implements LocationWidgetContract.Presenter,
        FamilyStatusUpdater.OnUsersUpdatedListener {

    /**
     * Stored once; each method that reads it builds its own chain from this same field.
     */
    private final m<FamilyMemberViewModel> familyMembers;
    final FamilyStatusUpdater familyStatusUpdater;
    private final ProfileImageGetter profileImageGetter;
    private final PlaceService placeService;
    private final CurrentGroupAndUserService currentGroupAndUserService;

    private final ResourceProvider resourceProvider;
    final AnalyticsService analyticsService;
    private final DeviceManager deviceManager;

    @Inject
    public LocationWidgetPresenter(@Primitive String userId,
                                   CurrentGroupAndUserService currentGroupAndUserService,
                                   UserFinderService userFinderService,
                                   FamilyStatusUpdater familyStatusUpdater,
                                   ProfileImageGetter profileImageGetter,
                                   PlaceService placeService,
                                   AnalyticsService analyticsService,
                                   ResourceProvider resourceProvider) {
        this.familyStatusUpdater = familyStatusUpdater;
        this.profileImageGetter = profileImageGetter;
        this.placeService = placeService;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.resourceProvider = resourceProvider;
        this.analyticsService = analyticsService;
        // Taken from getApplicationComponent() rather than from the injected constructor
        // arguments.
        deviceManager = getApplicationComponent().deviceManager();
        // The first argument captures userId and userFinderService from this constructor; the
        // second is the FamilyMemberViewModel constructor reference. The result is kept in a
        // field, not rebuilt per call.
        familyMembers = currentGroupAndUserService.getCurrentGroup()
                .a(group -> userFinderService.findUsersInGroup(group, userId),
                        FamilyMemberViewModel::new)
                .MS();
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // Within this class, configure and setFamilyMembers are called only later, in onMapLoaded,
        // so this start runs with whatever settings the updater already has.
        familyStatusUpdater.start();
    }

    @Override
    public final void onMapLoaded() {
        // Register this presenter for family status updates
        familyStatusUpdater.configure(this, 15, 15);
        // The callback resets the updater's earlier disposables before handing it a one-element
        // list and restarting it. onUsersUpdated ignores any list whose size is not 1, so this
        // list must stay single.
        addDisposable(familyMembers.h(member -> {
            familyStatusUpdater.resetDisposables();
            familyStatusUpdater.setFamilyMembers(Collections.singletonList(member));
            familyStatusUpdater.start();
        }));

        // Loads places for the current group from placeService and gives them to the view's
        // showPlaces; both results here are kept with addDisposable.
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                .d(placeService::getPlaces)
                .h(Rx2Schedulers.ioScheduler())
                .h(places -> getView().showPlaces(places)));
    }

    @Override
    public final void onViewDetach() {
        super.onViewDetach();
        // This method itself resets only the updater's disposables.
        familyStatusUpdater.resetDisposables();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onItemSelected(Object user) {
    }

    @Override
    public final void onUsersUpdated(List<FamilyMemberViewModel> familyMembers, boolean isLocationRequestInitiatedByThisDevice) {
        // Any other size, including an empty list, is ignored; this matches the single-member list
        // onMapLoaded gives the updater.
        if (familyMembers.size() == 1) {
            FamilyMemberViewModel viewModel = familyMembers.get(0);
            addDisposable(s.bf(viewModel)
                    .f(Rx2Schedulers.ioScheduler())
                    .h(model -> {
                        String user = model.getUser().getDisplayName();
                        // The not-recently-seen title is formatted with the member's display name
                        // and passed along with the more-than-one-day flag.
                        String title = resourceProvider.getString(R.string.dashboard_location_not_recently_seen_title, user);

                        boolean isUserNotSeenMoreThanOneDay = model.isUserNotSeenMoreThanOneDay();
                        boolean isUserNotSeenLessThanOneDay = model.isUserNotSeenLessThanOneDay();

                        getView().showNotRecentlySeen(isUserNotSeenMoreThanOneDay, title);
                        getView().showNotSeenLessThanOneDay(isUserNotSeenLessThanOneDay);
                        // The turn-on-location prompt needs a non-empty mdn and either not-seen
                        // flag. A member with an mdn unseen for under a day gets it; the same
                        // member with an empty mdn does not, whatever the flags.
                        getView().showTurnOnLocation(
                                !StrUtil.isEmpty(model.getUser().getMdn()) && (model.isUserNotSeenLessThanOneDay()
                                        || model.isUserNotSeenMoreThanOneDay()));

                        FamilyMemberViewModel.UserDetails userDetails = model.getUserDetails(getContext());
                        String userDetailsTitle = userDetails.statusText;
                        String userDetailsActivityTime = userDetails.timestampText;

                        // html stays null unless both status text and timestamp text exist, and
                        // setTitle also needs a location event; when either is missing, setTitle
                        // is not called.
                        Spanned html = null;
                        if (userDetailsTitle != null && userDetailsActivityTime != null) {
                            String widgetTitle = resourceProvider.getString(R.string.dashboard_location_title, userDetailsTitle, userDetailsActivityTime);
                            html = Html.fromHtml(widgetTitle);
                        }

                        if (model.getLocationEvent() != null && html != null) {
                            getView().setTitle(html);
                        }
                    }));


            // The pin is built only when a location event exists, since both position and accuracy
            // come from it. Without one, the view gets no showUser call for this update.
            LocationEvent locationEvent = viewModel.getLocationEvent();
            if (locationEvent != null) {
                User user = viewModel.getUser();
                int imageSize = resourceProvider.getDimenAsPixel(R.dimen.map_user_image_size);
                ProfileImageGetter.RequestBuilder requestBuilder = profileImageGetter.requestBuilderFor(user);
                requestBuilder.size = imageSize;
                requestBuilder.mapPinEnabled = true;
                addDisposable(requestBuilder
                        .getProfileImage()
                        .l(BitmapDescriptorFactory::fromBitmap)
                        .l(bitmapDescriptor -> {
                            // The bitmap descriptor from the profile image is combined with the
                            // event's position and accuracy into one MapUserViewModel for
                            // showUser.
                            LatLng position = LocationEventUtil.toLatLng(locationEvent);
                            float positionAccuracy = LocationEventUtil.toAccuracy(locationEvent);
                            return new MapUserViewModel(user, position, positionAccuracy, bitmapDescriptor);
                        })
                        .f(Rx2Schedulers.ioScheduler())
                        .h((io.reactivex.c.f<MapUserViewModel>) mapUserViewModel -> getView().showUser(mapUserViewModel, null)));
            }
        }
    }

    @Override
    public final void onTurnOnLocationClicked() {
        // Reads the User from the member stream and lets the view open location settings for that
        // user.
        addDisposable(familyMembers.f(FamilyMemberViewModel::getUser)
                .d(Rx2Schedulers.ioScheduler())
                .h(childUser -> getView().openLocationSettings(childUser)));
    }

    @Override
    public final void onSendTextClicked() {
        // Same chain as onTurnOnLocationClicked, but passes the user's mdn to sendText.
        addDisposable(familyMembers.f(FamilyMemberViewModel::getUser)
                .d(Rx2Schedulers.ioScheduler())
                .h(childUser -> getView().sendText(childUser.getMdn())));
    }

    @Override
    public final void onWidgetTapped() {
        // This subscription is not added to the disposables, so it is not cleared when the view
        // detaches. Each tap records one event with the member's id as the line id, and asks the
        // dashboard for the map of that member.
        familyMembers.h(member -> {
            User childUser = member.getUser();
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(AnalyticsEvent.Type.Tap);
            analyticsEvent.tabPrefix = AnalyticsEvent.TabPrefix.parentDashboardLocationWidget;
            analyticsService.track(analyticsEvent.addProperty("lineId", childUser.getId()));
            // Posted on the default EventBus, so any subscriber registered there receives this
            // member in the RequestMapViewEvent.
            EventBus.getDefault().post(new RequestMapViewEvent(member));
        });
    }
}
