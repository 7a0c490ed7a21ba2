/*
 * Presenter for the home tab. When the view attaches, it ties the overlay's visibility to whether
 * the family list is empty. It forwards user-click and invite-click events to the view, and after
 * location permission is granted it asks the receiver to check the location state using the
 * presenter's context.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.events.InviteFamilyMembersClickedEvent;
import com.fenlazo.locator.events.map.MapClickEvents;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import javax.inject.Inject;

public class HomeTabPresenter extends BasePresenter<HomeTabContract.View> implements HomeTabContract.Presenter {

    private final MapFamilyListInteractor mapFamilyListInteractor;
    private final LocationStateChangedReceiver locationStateChangedReceiver;

    /**
     * userId is accepted for injection but not stored; only the interactor and the receiver are
     * kept.
     */
    @Inject
    public HomeTabPresenter(@Primitive String userId,
                            MapFamilyListInteractor mapFamilyListInteractor,
                            LocationStateChangedReceiver locationStateChangedReceiver) {
        this.mapFamilyListInteractor = mapFamilyListInteractor;
        this.locationStateChangedReceiver = locationStateChangedReceiver;
    }

    @Override
    public boolean isUsingEvents() {
        return true;
    }

    /**
     * Calls getView(), so this event should only arrive while a view is attached.
     */
    public void onEventMainThread(MapClickEvents.UserClick userClick) {
        getView().onUserSelected(userClick.user);
    }

    public void onEventMainThread(InviteFamilyMembersClickedEvent failedClickedEvent) {
        getView().openAddFamily();
    }

    /**
     * super.onViewAttach runs first, before the subscription is added, so the base class's attach
     * handling comes first.
     */
    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // The overlay is shown exactly when the emitted family list is empty. The resulting
        // disposable is handed to addDisposable rather than being kept here.
        addDisposable(mapFamilyListInteractor.getMapFamilyList()
            .h(Rx2Schedulers.ioScheduler())
            .h(mapFamilyList -> getView().setShadedOverlayVisibility(mapFamilyList.isEmpty())));
    }

    @Override
    public final void onLocationPermissionGranted() {
        locationStateChangedReceiver.checkLocationState(getContext());
    }
}
