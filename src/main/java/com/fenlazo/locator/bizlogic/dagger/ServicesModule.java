/*
 * Builds the geofence event filter from a Context, using GeofenceEventFilterImpl behind the
 * GeofenceEventFilter interface. The nested Bindings interface declares no members.
 */
package com.fenlazo.locator.bizlogic.dagger;

import android.content.Context;

import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;
import com.fenlazo.android_location.geofence.filter.GeofenceEventFilterImpl;

import javax.inject.Singleton;

public class ServicesModule {

    @Singleton
    static GeofenceEventFilter provideGeofenceEventFilter(final Context context) {
        return new GeofenceEventFilterImpl(context);
    }

    public interface Bindings {

    }

}
