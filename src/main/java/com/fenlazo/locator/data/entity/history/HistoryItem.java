/*
 * Wraps either a GeofenceRecord or a LocateRecord so both kinds can sit in one history list.
 * Identity and ordering are separate: equals and hashCode compare only the id, while compareTo
 * orders by the timestamp of whichever record is held. Sorting a list of items therefore puts the
 * oldest first.
 */
package com.fenlazo.locator.data.entity.history;

import com.fenlazo.locator.data.entity.Entity;

import io.realm.HistoryItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * History item holding one of two records, geofence or location, and sorted by
 * the timestamp of the record it holds.
 */
public class HistoryItem implements Entity, HistoryItemRealmProxyInterface, Comparable<HistoryItem> {
    @PrimaryKey
    private String id;

    private GeofenceRecord geofenceRecord;
    /**
     * Consulted by getTimestamp only when geofenceRecord is null.
     */
    private LocateRecord deviceLocateRecord;

    public HistoryItem() {
        // a managed Realm proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public HistoryItem setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public GeofenceRecord getGeofenceRecord() {
        return realmGet$geofenceRecord();
    }

    public HistoryItem setGeofenceRecord(GeofenceRecord geofenceRecord) {
        realmSet$geofenceRecord(geofenceRecord);
        return this;
    }

    public LocateRecord getDeviceLocateRecord() {
        return realmGet$deviceLocateRecord();
    }

    public HistoryItem setDeviceLocateRecord(LocateRecord deviceLocateRecord) {
        realmSet$deviceLocateRecord(deviceLocateRecord);
        return this;
    }

    /**
     * The geofence record wins if both records are set. With neither set, the item returns new
     * Date(0), the epoch, so it sorts before any real record.
     */
    public Date getTimestamp() {
        if (getGeofenceRecord() != null) {
            return getGeofenceRecord().getTimestamp();
        } else if (getDeviceLocateRecord() != null) {
            return getDeviceLocateRecord().getTimestamp();
        } else {
            return new Date(0);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a proxy subclass instance and a plain
        // HistoryItem with the same id are not equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HistoryItem that = (HistoryItem) o;

        // Two items with null ids are equal; otherwise the ids must match exactly.
        return (realmGet$id() != null) ? realmGet$id().equals(that.realmGet$id()) : (that.realmGet$id() == null);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating all null-id items as equal.
        return (realmGet$id() != null) ? realmGet$id().hashCode() : 0;
    }

    @Override
    public int compareTo(HistoryItem historyItem) {
        // Equal timestamps give 0 whatever the ids are; for example, a geofence item and a locate
        // item stamped with the same millisecond compare as tied.
        return this.getTimestamp().compareTo(historyItem.getTimestamp());
    }

    @Override
    public LocateRecord realmGet$deviceLocateRecord() {
        return deviceLocateRecord;
    }

    @Override
    public GeofenceRecord realmGet$geofenceRecord() {
        return geofenceRecord;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$deviceLocateRecord(LocateRecord deviceLocateRecord) {
        this.deviceLocateRecord = deviceLocateRecord;
    }

    @Override
    public void realmSet$geofenceRecord(GeofenceRecord geofenceRecord) {
        this.geofenceRecord = geofenceRecord;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
