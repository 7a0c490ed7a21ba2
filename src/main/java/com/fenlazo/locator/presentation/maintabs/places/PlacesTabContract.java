/*
 * Declares the places tab's view and presenter roles and the click callbacks the list uses. The
 * presenter is itself an OnPlaceClickListener, so it can be passed straight to PlacesAdapter.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.presentation.base.ConductorContract;

import java.util.List;

public interface PlacesTabContract {

    interface OnPlaceClickListener {

        void onAddPlaceClicked();

        void onPlaceClicked(Place place);

    }

    interface View extends ConductorContract.View {

        void showPlaces(List<PlaceViewModel> places, boolean showAddPlaceFooter);

        void showEmptyState();

        void navigateToAddPlace();

        void navigateToPlaceDetail(String placeId, String targetUserId);

    }

    interface Presenter extends ConductorContract.Presenter<View>, OnPlaceClickListener {

        @Override
        void onAddPlaceClicked();

    }
}
