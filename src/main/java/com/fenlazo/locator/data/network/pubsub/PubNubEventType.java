package com.fenlazo.locator.data.network.pubsub;

import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;
import com.fenlazo.locator.data.entity.event.Event;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.data.entity.event.RequestDeviceLocationEvent;
import com.fenlazo.locator.data.entity.event.RequestLocationEvent;
import com.fenlazo.locator.data.entity.event.ScheduleCheckResultEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Hard-coded constants for the event types that the PubNub platform will send/receive.
 * <p>
 */
public final class PubNubEventType<T extends Event> {

    /**
     * Must stay declared above the constants: static fields initialize in source order and each
     * constructor adds to this list, so declaring it later leaves it null when they run.
     */
    private static List<PubNubEventType> registeredTypes = new ArrayList<>();

    /**
     * Returns the first registered type whose class equals eventClass exactly; a subclass or a
     * null argument gives null.
     */
    @Nullable
    public static PubNubEventType findByEventClass(Class eventClass) {
        for (PubNubEventType type : registeredTypes) {
            if (type.getEventClass().equals(eventClass)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Request and data-change types use the managed channel; battery, location, geofence and
     * schedule types use the admin channel.
     */
    public final static PubNubEventType<RequestLocationEvent> REQUEST_LOCATION =
            new PubNubEventType<>(RequestLocationEvent.class, false);

    public final static PubNubEventType<RequestDeviceLocationEvent> REQUEST_DEVICE_LOCATION =
            new PubNubEventType<>(RequestDeviceLocationEvent.class, false);

    public final static PubNubEventType<DataChangeEvent> DATA_CHANGE =
            new PubNubEventType<>(DataChangeEvent.class, false);

    public final static PubNubEventType<BatteryStateEvent> BATTERY_STATE =
            new PubNubEventType<>(BatteryStateEvent.class, true);

    public final static PubNubEventType<LocationStateEvent> LOCATION_STATE =
            new PubNubEventType<>(LocationStateEvent.class, true);

    public final static PubNubEventType<LocationEvent> LOCATION =
            new PubNubEventType<>(LocationEvent.class, true);

    public final static PubNubEventType<GeofenceEvent> GEOFENCE =
            new PubNubEventType<>(GeofenceEvent.class, true);

    public final static PubNubEventType<ScheduleCheckResultEvent> SCHEDULE_CHECK_RESULT =
            new PubNubEventType<>(ScheduleCheckResultEvent.class, true);

    private final Class<T> eventClass;
    private final boolean onAdminChannel;

    /**
     * The constructor is private, so the registry holds only the constants declared in this class.
     */
    private PubNubEventType(Class<T> eventClass, boolean onAdminChannel) {
        this.eventClass = eventClass;
        this.onAdminChannel = onAdminChannel;
        registeredTypes.add(this);
    }

    /**
     * @return The Event class.
     */
    public final Class<T> getEventClass() {
        return eventClass;
    }

    /**
     * @return True if the event should be delivered to the admin channel. False if the event is
     * delivered to the managed/subject channel.
     */
    public final boolean isOnAdminChannel() {
        return onAdminChannel;
    }

    /**
     * @return False if the event should be delivered to the admin channel. True if the event is
     * delivered to the managed/subject channel.
     */
    public final boolean isOnManagedChannel() {
        // Each type is on exactly one channel: managed is always the inverse of admin.
        return !isOnAdminChannel();
    }
}
