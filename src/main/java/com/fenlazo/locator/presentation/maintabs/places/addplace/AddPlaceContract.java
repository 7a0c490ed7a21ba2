/*
 * Pairs the presenter and view for the add-place map screen. The presenter takes user actions such
 * as map moves, save, cancel, delete and name entry. The view lists the calls it can receive back,
 * from showing a place or address to finishing or reporting an error. Both extend the base map
 * contract types.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewContract;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationViewModel;

import java.util.List;

public interface AddPlaceContract {
    interface Presenter extends BaseMapViewContract.Presenter<View> {

        void deletePlace();

        void onCenterButtonClicked();

        void onCancelClicked();

        @Override
        void refresh();

        void onMapLocationChanged(LatLng newLocation);

        /**
         * Takes everything needed to store a place in one call: the centre, radius, name, address
         * and active flag.
         */
        void savePlace(LatLng position, int radius, String name, String address,
                       boolean isActiveEnabled);

        void onSaveClicked();

        void onPlaceNameEntered();
    }

    interface View extends BaseMapViewContract.View {

        void setChild(User child);

        void setCancelButtonText(int text);

        void setCenterButtonVisible(boolean visible);

        void setInitialView(Place place);

        void showProgress();

        void showPlace(Place place);

        void animateCameraTo(LatLng latLng);

        void setAddress(String address);

        void finish();

        void showError(Throwable throwable);

        void showNotificationSettings(List<PlaceNotificationViewModel> placeNotificationViewModelList);

        void showAddressError();

        void showPlaceDetails(Place place);
    }
}
