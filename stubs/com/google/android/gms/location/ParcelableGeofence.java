// Stand-in for the Geofence implementation inside Play services: one circular fence as built by
// Geofence.Builder, parcelable so that it can travel in a GeofencingEvent's intent.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableGeofence implements Geofence, Parcelable {
    final String requestId;
    final int transitionTypes;
    final double latitude;
    final double longitude;
    final float radius;
    final long expirationDuration;
    final int notificationResponsiveness;
    final int loiteringDelay;

    ParcelableGeofence(String requestId, int transitionTypes, double latitude, double longitude, float radius,
                       long expirationDuration, int notificationResponsiveness, int loiteringDelay) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeInt(transitionTypes);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeLong(expirationDuration);
        dest.writeInt(notificationResponsiveness);
        dest.writeInt(loiteringDelay);
    }

    public static final Creator<ParcelableGeofence> CREATOR = new Creator<ParcelableGeofence>() {
        @Override
        public ParcelableGeofence createFromParcel(Parcel in) {
            return new ParcelableGeofence(in.readString(), in.readInt(), in.readDouble(), in.readDouble(),
                    in.readFloat(), in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public ParcelableGeofence[] newArray(int size) {
            return new ParcelableGeofence[size];
        }
    };

    @Override
    public String toString() {
        return "Geofence[CIRCLE id:" + requestId + " transitions:" + transitionTypes + " " + latitude + ", "
                + longitude + " " + radius + "m, resp=" + notificationResponsiveness + "ms, dwell=" + loiteringDelay
                + "ms, @" + expirationDuration + "]";
    }
}
