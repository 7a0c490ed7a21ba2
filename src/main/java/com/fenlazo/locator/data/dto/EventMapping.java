/*
 * Keeps a two-way lookup between event content-type strings and the DTO classes that carry them,
 * filled with the known event types on construction. setMapping writes both maps together so each
 * direction stays in step. getType finds the content type for an event object, and getEventClass
 * finds the class to parse a content type into. Unknown keys give null.
 */
package com.fenlazo.locator.data.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps event content types to their event classes and back.
 */
public class EventMapping {
    private final Map<String, Class> eventTypeToEventClass = new HashMap<>();
    private final Map<Class, String> eventClassToEventType = new HashMap<>();

    public EventMapping() {
        setMapping("application/vnd.ll.ring.request_group_location_sharing_event.v1+json",
                RequestGroupLocationSharingEventV1.class);
        setMapping("application/vnd.ll.ring.location_state_event.v1+json", LocationStateEventV1.class);
        setMapping("application/vnd.ll.ring.device_activated_event.v1+json", DeviceActivatedEventV1.class);
        setMapping("application/vnd.ll.ring.location_event.v1+json", LocationEventV1.class);
        setMapping("application/vnd.ll.ring.geofence_event.v1+json", GeofenceEventV1.class);
        setMapping("application/vnd.ll.ring.request_location_event.v1+json", RequestLocationEventV1.class);
        setMapping("application/vnd.ll.ring.invite_event.v1+json", InviteEventV1.class);
        setMapping("application/vnd.ll.ring.battery_state_event.v1+json", BatteryStateEventV1.class);
        setMapping("application/vnd.ll.ring.data_change_event.v1+json", DataChangeEventV1.class);
        setMapping("application/vnd.ll.ring.potential_geofence_event.v1+json", PotentialGeofenceEventV1.class);
        setMapping("application/vnd.ll.ring.request_device_location_event.v1+json",
                RequestDeviceLocationEventV1.class);
    }

    /**
     * Re-mapping an existing type or class overwrites that key, but the entry in the opposite map
     * keeps its old partner; for example, mapping a new class to an existing type leaves the old
     * class still mapped to that type.
     */
    public void setMapping(String contentType, Class eventClass) {
        eventTypeToEventClass.put(contentType, eventClass);
        eventClassToEventType.put(eventClass, contentType);
    }

    /**
     * Looks up the exact runtime class, so a subclass of a mapped class returns null; a null
     * object throws NullPointerException.
     */
    public String getType(Object object) {
        return eventClassToEventType.get(object.getClass());
    }

    /**
     * Returns null for a content type that was never mapped.
     */
    public Class getEventClass(String eventType) {
        return eventTypeToEventClass.get(eventType);
    }
}
