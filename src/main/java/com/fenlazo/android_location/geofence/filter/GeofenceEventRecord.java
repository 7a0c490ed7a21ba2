/*
 * Holds one observed geofence event as fence ids, a transition code, an observed time and a
 * confidence. A SharedPreferences handle is also supplied at construction, and values are exposed
 * through getters and toString.
 */
package com.fenlazo.android_location.geofence.filter;

import android.content.SharedPreferences;

public class GeofenceEventRecord {
    private final SharedPreferences preferences;
    /**
     * The ids are kept together in a single String rather than as a list.
     */
    private String fenceIds;
    private int transition;
    private long observedTime;
    private float confidence;

    /**
     * This constructor sets only the preferences, so the other fields keep their defaults: null,
     * 0, 0L and 0f.
     */
    public GeofenceEventRecord(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Values are stored exactly as passed, without validation.
     */
    public GeofenceEventRecord(SharedPreferences preferences, String fenceIds, int transition, long observedTime, float confidence) {
        this.preferences = preferences;
        this.fenceIds = fenceIds;
        this.transition = transition;
        this.observedTime = observedTime;
        this.confidence = confidence;
    }

    public String getFenceIds() {
        return fenceIds;
    }

    public int getTransition() {
        return transition;
    }

    public long getObservedTime() {
        return observedTime;
    }

    public float getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "GeofenceEventRecord{" +
                "fenceIds='" + fenceIds + '\'' +
                ", transition=" + transition +
                ", observedTime=" + observedTime +
                ", confidence=" + confidence +
                '}';
    }
}
