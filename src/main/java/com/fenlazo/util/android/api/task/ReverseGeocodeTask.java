/*
 * Turns a Location's coordinates into the nearest Address with the platform Geocoder, running in
 * ApiTask's background step and returning an ApiTaskResponse through onPostExecute.
 */
package com.fenlazo.util.android.api.task;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import com.fenlazo.util.android.api.ApiTask;
import com.fenlazo.util.android.api.ApiTaskResponse;
import com.fenlazo.util.android.api.Callback;
import com.fenlazo.util.android.api.ResultCode;

import java.io.IOException;
import java.util.List;

/**
 * Reverse geocode task.
 * 
 * Required Params: Location - actual location of reverse geocode call; its accuracy is stored with the address
 */
public class ReverseGeocodeTask extends ApiTask {
    Context context;
    Location location;

    @Override
    protected final Object runInBackground() {
        return reverseGeocode();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((ApiTaskResponse<Address>) result);
    }
    
    /*
     * constructor
     */
    public ReverseGeocodeTask(Context context, Location location, Callback<ApiTaskResponse<Address>> callback) {
        super(callback);
        this.context = context;
        this.location = location;
    }

    /*
     * background work
     */
    private ApiTaskResponse<Address> reverseGeocode() {

        List<Address> addresses = null;
        ResultCode result = ResultCode.RESULT_FAILED;
        // Stays null on failure, so callers must check the result code before using the Address.
        Address address = null;

        Geocoder geocoder = new Geocoder(context);
        try {
            // A null location throws NullPointerException here, which the IOException handler does
            // not catch; only the first match is requested.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            // no address; the result stays failed
        }

        if ((addresses != null) && (addresses.size() > 0)) {
            address = addresses.get(0);
            result = ResultCode.RESULT_OK;

            // LOCATION_ACCURACY
            Bundle bundle = new Bundle();
            // Accuracy in metres is truncated, so 12.7 becomes 12; setExtras replaces any extras
            // the Geocoder had attached to the Address.
            bundle.putInt("LOCATION_ACCURACY", (int)location.getAccuracy());
            address.setExtras(bundle);
        }

        return new ApiTaskResponse<Address>(result, address);
    }
}
