/*
 * Shadows Android's Geocoder for tests through Robolectric's Implements mechanism, answering from
 * the static ADDRESSES list that tests fill with address(). isPresent always reports true. Reverse
 * lookups copy the list, sort it by distance and cut it to maxResults. Name searches match
 * case-insensitively across each address's lines and pass the matches to the listener before
 * returning. The list is shared by every test in the run and is not cleared here.
 */
package com.fenlazo.locator;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Android's Geocoder for tests, fed with the addresses a test puts in: Robolectric's ShadowGeocoder
 * answers only the listener form of a name search, while the app asks with the blocking form (which
 * then waits for a platform service that is not there). A name search returns the fed addresses
 * whose lines contain the name; a reverse lookup returns them nearest first.
 */
@Implements(Geocoder.class)
public class FedGeocoder {

    /**
     * Static, so a test adds its addresses before the screen looks them up; nothing here empties
     * it.
     */
    static final List<Address> ADDRESSES = new ArrayList<>();

    /**
     * Lines are stored from index 0 in the order given, so a name search checks them in that
     * order.
     */
    static Address address(double lat, double lon, String... lines) {
        Address address = new Address(Locale.US);
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> sorted = new ArrayList<>(ADDRESSES);
        // Sorted on a copy by distance in meters. For example, addresses 100 m, 2 km and 50 m away
        // with maxResults 2 give the 50 m and then the 100 m address; with no addresses the result
        // is empty.
        sorted.sort((a, b) -> Float.compare(distance(a, latitude, longitude), distance(b, latitude, longitude)));
        // The sublist is copied into a new list, so the caller gets its own list and not a view of
        // the sorted copy.
        return new ArrayList<>(sorted.subList(0, Math.min(maxResults, sorted.size())));
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                       double lowerLeftLongitude, double upperRightLatitude,
                                       double upperRightLongitude, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address address : ADDRESSES) {
            // Stops at the first matching line, so an address is added once however many lines
            // match. Once maxResults are found, later addresses are still visited but none is
            // added. For example, a search for "main" matches an address whose first line contains
            // "Main St".
            for (int i = 0; i <= address.getMaxAddressLineIndex() && found.size() < maxResults; i++) {
                if (address.getAddressLine(i).toLowerCase(Locale.US).contains(locationName.toLowerCase(Locale.US))) {
                    found.add(address);
                    break;
                }
            }
        }
        // The listener is called on the calling thread before the method returns.
        listener.onGeocode(found);
    }

    private static float distance(Address address, double latitude, double longitude) {
        float[] result = new float[1];
        // Location.distanceBetween puts the distance in meters into the first element of the
        // result array.
        Location.distanceBetween(address.getLatitude(), address.getLongitude(), latitude, longitude, result);
        return result[0];
    }
}
