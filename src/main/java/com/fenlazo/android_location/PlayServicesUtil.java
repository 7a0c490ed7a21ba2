package com.fenlazo.android_location;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtil {
    private Context context;
    private GoogleApiAvailability playServicesAvailability;

    public PlayServicesUtil(Context context) {
        this.context = context;
        playServicesAvailability = GoogleApiAvailability.getInstance();
    }

    public boolean isReady() {
        // Any status other than SUCCESS, including one that needs an update, counts as not ready.
        return playServicesAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
