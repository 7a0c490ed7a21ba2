/*
 * Declares the view and presenter contracts for a map screen, built on the base Conductor
 * contracts. The view shows places and users, centers on a position, clears markers and reports
 * whether the map is ready. The presenter reacts to map load, refresh and item selection.
 */
package com.fenlazo.locator.presentation.map.conductor;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.presentation.base.ConductorContract;

public interface BaseMapViewContract {

    interface View extends ConductorContract.View {
        void showPlaces(Iterable<Place> places);

        void showUser(MapUserViewModel userViewModel, Object userContainer);

        void showUserDetails(MapUserViewModel map);

        void centerOn(LatLng latLng);

        boolean isMapReady();

        void clearMarkers();
    }

    interface Presenter<V extends View> extends ConductorContract.Presenter<V> {
        void onMapLoaded();

        void refresh();

        void onItemSelected(Object user);
    }
}
