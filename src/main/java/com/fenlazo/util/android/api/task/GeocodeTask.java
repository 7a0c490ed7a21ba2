/*
 * Looks up an Address through the platform Geocoder in ApiTask's background step and returns the
 * outcome through ApiTask, which receives the callback at construction. runInBackground calls
 * geocodeAddress, and its ApiTaskResponse passes through onPostExecute to the superclass. The
 * query is either the name passed in or a comma-joined string built from the fields of the Address
 * passed in.
 */
package com.fenlazo.util.android.api.task;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.fenlazo.util.android.api.ApiTask;
import com.fenlazo.util.android.api.ApiTaskResponse;
import com.fenlazo.util.android.api.Callback;
import com.fenlazo.util.android.api.ResultCode;
import com.fenlazo.util.debug.Log;

import java.io.IOException;
import java.util.List;

public class GeocodeTask extends ApiTask {
    Context context;
    Address address;
    String locationName;

    @Override
    protected final Object runInBackground() {
        return geocodeAddress();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Unchecked cast; it holds because runInBackground only returns the
        // ApiTaskResponse<Address> built by geocodeAddress.
        super.onPostExecute((ApiTaskResponse<Address>) result);
    }
    
    /*
     * constructor
     */
    public GeocodeTask(Context context, Address address, Callback<ApiTaskResponse<Address>> callback) {
        super(callback);
        this.context = context;
        this.address = address;
    }

    public GeocodeTask(Context context, String name, Callback<ApiTaskResponse<Address>> callback) {
        super(callback);
        this.context = context;
        this.locationName = name;
    }

    /*
     * background work
     */
    private ApiTaskResponse<Address> geocodeAddress() {
        String query = "";
        List<Address> addresses = null;
        ResultCode result = ResultCode.RESULT_FAILED;

        // build address search string
        StringBuilder sb = new StringBuilder();
        Geocoder geocoder = new Geocoder(context);

        try {
            
            // A non-null locationName wins; only the name constructor sets it, and that
            // constructor leaves address null.
            if (locationName != null) {
                addresses = geocoder.getFromLocationName(locationName, 1);
            }
            else {

                if (address != null) {
                    if (address.getAddressLine(0) != null) {
                        sb.append(address.getAddressLine(0));
                    }

                    if (address.getLocality() != null) {
                        // The separator is added only after earlier text, so missing fields leave
                        // no stray commas: address line "A", no locality, admin area "B" and
                        // postal code "C" give "A, B, C".
                        sb.append(sb.length() > 0 ? ", " : "").append(address.getLocality());
                    }

                    if (address.getAdminArea() != null) {
                        sb.append(sb.length() > 0 ? ", " : "").append(address.getAdminArea());
                    }

                    if (address.getPostalCode() != null) {
                        sb.append(sb.length() > 0 ? ", " : "").append(address.getPostalCode());
                    }

                    query = sb.toString();
                }

                addresses = geocoder.getFromLocationName(query, 1);
            }

        } catch (IOException e) {
            Log.errorWithThrowable(e, "IOException trying to get address ");
        }

        if ((addresses != null) && (addresses.size() > 0)) {
            // The first match replaces the field, and the response below is built from the field,
            // so on failure the caller gets back the Address it passed in (null for the name
            // constructor).
            this.address = addresses.get(0);
            result = ResultCode.RESULT_OK;
        }

        return new ApiTaskResponse<Address>(result, address);
    }
}
