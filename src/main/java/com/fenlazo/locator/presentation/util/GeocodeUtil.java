/*
 * Turns coordinates into addresses and place names into addresses or locations through the
 * injected Geocoder, returning the results as s or m values. Coordinate lookups first check a
 * small static cache shared by every instance. They match either the exact LatLng or any cached
 * key within a per-instance tolerance, and call the geocoder only on a miss, caching the result.
 * Name lookups and the time-zone lookup bypass the cache. I/O errors from the geocoder are logged
 * and produce empty lists rather than failing.
 */
package com.fenlazo.locator.presentation.util;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.m;
import io.reactivex.s;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class GeocodeUtil {

    private static final AtomicInteger counter = new AtomicInteger(0);
    private static final long startTime = SystemClock.elapsedRealtime();
    /**
     * Static, so every instance reads and writes the same five-entry least-recently-used cache.
     */
    private static final LruCache<LatLng, Address> addressCache = new LruCache<>(5);
    private final Geocoder geocoder;

    /**
     * The tolerance belongs to each instance, even though the cache it searches is shared by all
     * instances.
     */
    private double cacheToleranceMeters = 15;

    @Inject
    public GeocodeUtil(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    public int getCacheSize() {
        return addressCache.maxSize();
    }

    public void setCacheSize(int maxSize) {
        // This resizes the shared cache for every instance; shrinking it evicts the least recently
        // used entries.
        GeocodeUtil.addressCache.resize(maxSize);
    }

    public double getCacheTolorenceMeters() {
        return cacheToleranceMeters;
    }

    public void setCacheTolorenceMeters(double cacheTolorenceMeters) {
        this.cacheToleranceMeters = cacheTolorenceMeters;
    }

    /**
     * Returns a stream that will retrieve an address from the given lat-lng. Uses the first cached lat-lng
     * that is within the cacheToleranceMeters, otherwise reverse geocodes and caches the result.
     *
     * @param llVal the lat-lng to convert to an address
     * @return a stream that will provide the Address, if one is found
     */
    final public s<Address> getAddressFromLatLng(final LatLng llVal) {
        double maxDistance = cacheToleranceMeters;
        // An exact key match is tried first, before scanning for nearby keys.
        Address address = addressCache.get(llVal);

        if (address == null) {
            // The snapshot is a copy, so the loop is unaffected by puts made elsewhere. The first
            // key within tolerance wins, not the nearest one.
            for(LatLng ll : addressCache.snapshot().keySet()) {
                // The distance is in meters on the sphere. With the default 15, a request 10 m
                // from a cached key reuses that key's address.
                if( SphericalUtil.computeDistanceBetween(llVal, ll) <= maxDistance ) {
                    address = addressCache.get(ll);
                    break;
                }
            }
        }

        if( address != null ) {
            // A cache hit skips the geocoder entirely.
            return s.bf(address);
        }

        // On a miss, reverseGeocode runs in the first lambda. The next lambda keeps the first
        // address when the list is non-empty and returns s.MV() otherwise. The last lambda caches
        // each address under llVal exactly as requested.
        return s
                .c(() -> reverseGeocode(llVal))
                .g(Rx2Schedulers.timedThread())
                .a(list -> list.size() > 0 ? s.bf(list.get(0)) : s.MV(), Integer.MAX_VALUE)
                .j((io.reactivex.c.f<Address>) returnedAddress -> addressCache.put(llVal, returnedAddress));
    }

    /**
     * Never returns null; the list holds at most one address. When testing, the isPresent check is
     * bypassed so the injected geocoder is always used.
     */
    final List<Address> reverseGeocode(final LatLng llVal) {
        List<Address> addresses = new ArrayList<>();
        if (Rx2Schedulers.getIsTesting() || Geocoder.isPresent()) {
            try {
                List<Address> returnedAddresses = this.geocoder.getFromLocation(llVal.latitude, llVal.longitude, 1);
                if (returnedAddresses != null) {
                    addresses.addAll(returnedAddresses);
                }
            } catch (IOException e) {
                // An I/O failure leaves the list empty.
                Log.warn(e.getMessage());
            }
        } else {
            Log.warn("geocoder is not present");
        }

        return addresses;
    }

    /**
     *
     * @param addressString address to geocode
     * @param maxResults maximum number of addresses to return
     * @return a list of addresses that resolve from a given string
     */
    public final s<List<Address>> getAddressesFromName(String addressString, final int maxResults) {
        // Passes maxResults straight to getFromLocationName. A missing geocoder, a null result or
        // an I/O error all yield an empty list.
        return s
                .bf(addressString)
                .f(Rx2Schedulers.timedThread())
                .l(addressPrefix -> {
                    List<Address> returnedAddresses;
                    if (Geocoder.isPresent()) {
                        try {
                            returnedAddresses = this.geocoder.getFromLocationName(addressPrefix, maxResults);
                            if (returnedAddresses != null) {
                                return returnedAddresses;
                            }
                        } catch (IOException e) {
                            Log.warn(e.getMessage());
                        }
                    } else {
                        Log.error("Geocoder is not present!");
                    }

                    return new ArrayList<>();
                });
    }

    static public final String formatAddress(List addresses) throws Exception {
        if (addresses.size() > 0) {
            Address address = (Address) addresses.get(0);

            // Get the highest possible address line
            int highestLine = address.getMaxAddressLineIndex();

            if (highestLine >= 0) {
                StringBuilder addressBuilder = new StringBuilder(address.getAddressLine(0));

                // Get the rest of the address lines up to but not including the highest line
                for (int i = 1; i < highestLine; i++) {
                    addressBuilder.append("\n");
                    addressBuilder.append(address.getAddressLine(i));
                }

                return addressBuilder.toString();
            }
        }

        return "";
    }

    /**
     * @param cityName the string to check
     * @return 'true' if the string is not null or empty, otherwise returns 'false'
     */
    static public final boolean isNotEmpty(String cityName) throws Exception {
        // TextUtils.isEmpty treats both null and "" as empty.
        return !TextUtils.isEmpty(cityName);
    }

    /**
     * Like reverseGeocode, but the caller sets the result limit and there is no testing bypass.
     */
    final List reverseGeocodeList(final LatLng llVal, final int maxResults) throws Exception {
        List<Address> addressList = new ArrayList<>();

        if (Geocoder.isPresent()) {
            try {
                List<Address> returnedAddressList = this.geocoder.getFromLocation(llVal.latitude, llVal.longitude, maxResults);
                if (returnedAddressList != null) {
                    addressList.addAll(returnedAddressList);
                }
            } catch (IOException e) {
                Log.warn(e.getMessage());
            }
        }

        return addressList;
    }

    /**
     * Estimates the device's location from its default time-zone ID by geocoding the text after
     * the first slash as a city name.
     */
    public m<Location> getLocationByTimezone() {
        return s.bf(TimeZone.getDefault().getID())
                .f(Rx2Schedulers.newThreadScheduler())
                .l(timeZonePrefix -> {
                    int cutIndex = timeZonePrefix.indexOf('/');
                    // IDs without a slash, such as "UTC", throw inside the lambda instead of
                    // producing a location.
                    if (cutIndex < 0) {
                        throw new RuntimeException("can't parse city from TimeZone");
                    }
                    // The pre-increment skips the slash itself. "Europe/Paris" gives "Paris",
                    // while "America/Argentina/Buenos_Aires" gives "Argentina/Buenos_Aires".
                    return timeZonePrefix.substring(++cutIndex);
                })
                .a(city -> getAddressesFromName(city, 1), Integer.MAX_VALUE)
                .h(addresses -> addresses)
                .l(address -> {
                    // Only the latitude and longitude are copied; the provider string is just a
                    // label.
                    Location firstLocation = new Location("Geocode From Timezone");
                    firstLocation.setLatitude(address.getLatitude());
                    firstLocation.setLongitude(address.getLongitude());
                    return firstLocation;
                })
                .MX();
    }
}
