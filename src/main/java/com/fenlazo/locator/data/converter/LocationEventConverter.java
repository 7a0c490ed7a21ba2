/*
 * Converts location events both ways between the wire DTO (LocationEventV1 with a nested
 * LocationV1) and the stored LocationEvent entity, and builds new entities from Android Location
 * fixes. toEntity flattens the nested location into latitude, longitude, accuracy, observed time
 * and a source string. toDto rebuilds the nesting and fills missing timestamps with the current
 * time. The entity keeps the source as a string, so it becomes an enum name one way and is matched
 * back to an enum constant the other way.
 */
package com.fenlazo.locator.data.converter;

import android.location.Location;

import com.fenlazo.locator.data.dto.LocationEventV1;
import com.fenlazo.locator.data.dto.LocationSourceV1;
import com.fenlazo.locator.data.dto.LocationV1;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.util.DateUtil;

import java.util.Date;
import java.util.UUID;

public class LocationEventConverter implements DtoConverter, EntityConverter {
    /**
     * Name of the DEVICE constant, stamped on every entity built by createFromLocation.
     */
    private static final String defaultSource = LocationSourceV1.DEVICE.name();

    /**
     * Package-private, so only code in this package can create converters; createFromLocation is
     * static and needs no instance.
     */
    LocationEventConverter() {
        //hidden constructor
    }

    @Override
    public final Entity toEntity(Object dto, ConverterFactory factory,
            final Object[] params) throws Exception {
        // The cast fails with ClassCastException for any other DTO type, and getLocation() and its
        // getSource() must be non-null or the chained calls throw NullPointerException.
        LocationEventV1 locationEventDto = (LocationEventV1) dto;
        LocationEvent entity = new LocationEvent()
                .setId(locationEventDto.getId())
                .setUserId(locationEventDto.getUserId())
                .setGroupId(locationEventDto.getGroupId())
                .setLatitude(locationEventDto.getLocation().getLat())
                .setLongitude(locationEventDto.getLocation().getLon())
                .setAccuracyMeters(locationEventDto.getLocation().getAccuracyMeters())
                .setTimestamp(locationEventDto.getTimestamp())
                .setLocationObservedTime(locationEventDto.getLocation().getObservedTimestamp())
                .setSource(locationEventDto.getLocation().getSource().name());
        // The DTO flag is a nullable Boolean; null counts as false, so the entity always gets a
        // plain true or false.
        Boolean isFirst = locationEventDto.getFirstAfterStreamingRequest();
        return entity.setFirstAfterStreamingRequest(isFirst != null && isFirst);
    }

    @Override
    public final Object toDto(final Entity entity) throws Exception {
        final LocationEvent locationEvent = (LocationEvent) entity;

        final LocationEventV1 locationEventDto = new LocationEventV1();
        locationEventDto.setId(locationEvent.getId());
        locationEventDto.setUserId(locationEvent.getUserId());
        locationEventDto.setGroupId(locationEvent.getGroupId());

        final LocationV1 locationDto = new LocationV1();
        locationDto.setAccuracyMeters(locationEvent.getAccuracyMeters());
        locationDto.setLat(locationEvent.getLatitude());
        locationDto.setLon(locationEvent.getLongitude());
        // A null observed time is replaced with the current time, so the DTO always carries one.
        final Date observedTimestamp = locationEvent.getLocationObservedTime();
        locationDto.setObservedTimestamp(
                observedTimestamp == null ? DateUtil.getCurrent() : observedTimestamp);
        // The stored string is compared with each constant's toString(); a value matching neither
        // DEVICE nor NETWORK leaves the DTO source null. The entity's getSource() must be non-null
        // here.
        LocationSourceV1 source = null;
        if (locationEvent.getSource().equals(LocationSourceV1.DEVICE.toString())) {
            source = LocationSourceV1.DEVICE;
        } else if (locationEvent.getSource().equals(LocationSourceV1.NETWORK.toString())) {
            source = LocationSourceV1.NETWORK;
        }
        locationDto.setSource(source);
        locationEventDto.setLocation(locationDto);

        final Date timestamp = locationEvent.getTimestamp();
        // Same fallback as the observed time: a null event timestamp becomes the current time.
        locationEventDto.setTimestamp(timestamp == null ? DateUtil.getCurrent() : timestamp);
        locationEventDto.setFirstAfterStreamingRequest(locationEvent.isFirstAfterStreamingRequest());
        return locationEventDto;
    }

    /**
     * Builds a fresh entity for a new fix with a random UUID as ID, the current time as event
     * timestamp, the group and user IDs from the given objects (which must be non-null), and
     * DEVICE as the source.
     */
    public static LocationEvent createFromLocation(Group group, User user, Location newLocation) {
        LocationEvent locationEvent = new LocationEvent();

        locationEvent.setId(UUID.randomUUID().toString());
        locationEvent.setTimestamp(DateUtil.getCurrent());
        locationEvent.setGroupId(group.getId());
        locationEvent.setUserId(user.getId());

        locationEvent.setLongitude(newLocation.getLongitude());
        locationEvent.setLatitude(newLocation.getLatitude());
        locationEvent.setAccuracyMeters(newLocation.getAccuracy());
        // Location.getTime() is milliseconds since the epoch, which is what the Date constructor
        // takes, so the observed time is when the fix was taken, not when this runs.
        locationEvent.setLocationObservedTime(new Date(newLocation.getTime()));
        locationEvent.setSource(defaultSource);

        return locationEvent;
    }
}
