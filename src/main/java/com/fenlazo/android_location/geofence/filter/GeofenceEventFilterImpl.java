package com.fenlazo.android_location.geofence.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.java.Conf;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the time of the last geofence reset in shared preferences and reports whether
 * the quiet period after that reset is still running.
 */
public class GeofenceEventFilterImpl implements GeofenceEventFilter {
    private Context context;
    private static final String GEOFENCE_EVENT_FILTER_PREF = "geofence_event_filter";
    private static final String GEOFENCE_RESET_TIME_PREF = "geofence_reset_time";

    public GeofenceEventFilterImpl(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final void recordReset() {
        long now = AppTime.currentTimeMillis();

        setGeofenceResetTime(now);

    }

    @Override
    public final boolean isRecentlyReset() {
        // With no stored reset, the reset time is 0, so diff equals the current time and the
        // filter is off. A stored time in the future gives a negative diff, which counts as inside
        // the period.
        final long diff = AppTime.currentTimeMillis() - getGeofenceResetTime();
        final long resetQuietPeriod = getRecentlyResetQuietPeriod();

        return diff < resetQuietPeriod;
    }

    /**
     *
     * @return The amount of time to keep the filter "on" after a recent reset has occurred
     */
    private long getRecentlyResetQuietPeriod() {
        // With both defaults: 60000 + 90000 = 150000 ms, so the filter stays on for 150 s after a
        // reset.
        return Conf.getLong("GEOFENCE_RESET_QUIET_PERIOD_MILLIS", TimeUnit.SECONDS.toMillis(60L))
                + Conf.getLong("GEOFENCE_LOITERING_DELAY_MILLIS", TimeUnit.SECONDS.toMillis(90L));
    }

    /**
     * Sets the timestamp for a Geofence reset
     *
     * @param ts reset time in milliseconds
     */
    private void setGeofenceResetTime(long ts) {
        // apply() writes to disk asynchronously, but getLong in this process sees the new value at
        // once.
        getPref().edit().putLong(GEOFENCE_RESET_TIME_PREF, ts).apply();
    }

    /**
     * Gets the last timestamp for a Geofence Reset action
     */
    private long getGeofenceResetTime() {
        return getPref().getLong(GEOFENCE_RESET_TIME_PREF, 0l);
    }

    private SharedPreferences getPref() {
        // Every instance reads the same private preferences file, so a reset recorded by one
        // instance is seen by all.
        return context.getSharedPreferences(GEOFENCE_EVENT_FILTER_PREF, Context.MODE_PRIVATE);
    }

    private int getMinPlaceRadius() {
        return Conf.getInt("PLACE_RADIUS_MIN", 150);
    }

    private long getLoiteringDelayMillis() {
        return Conf.getLong("GEOFENCE_LOITERING_DELAY_MILLIS", TimeUnit.SECONDS.toMillis(90L));
    }

    private float getMinConfidence() {
        return Conf.getFloat("GEOFENCE_FALSE_POSITIVE_CONFIDENCE_LIMIT", 0.25F);
    }


    private double getMaxTimeGap() {
        // The long default of 30 min = 1800000 ms is widened to double.
        return Conf.getLong("GEOFENCE_FALSE_POSITIVE_MAX_TIME_GAP", TimeUnit.MINUTES.toMillis(30L));
    }
}
