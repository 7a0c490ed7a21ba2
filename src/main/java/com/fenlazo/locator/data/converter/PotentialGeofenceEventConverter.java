/*
 * Builds a potential-geofence DTO from a GeofenceEvent entity by round-tripping the entity through
 * the shared Gson, which copies every field whose JSON name matches.
 */
package com.fenlazo.locator.data.converter;

import com.google.gson.Gson;
import com.fenlazo.locator.data.dto.PotentialGeofenceEventV1;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.json.Json;

public class PotentialGeofenceEventConverter implements EntityConverter {
    @Override
    public final Object toDto(final Entity entity) throws Exception {
        GeofenceEvent geofenceEvent = (GeofenceEvent) entity;

        // use gson to copy the field values directly
        Gson gson = Json.getInstance().getGson();
        PotentialGeofenceEventV1 geofenceEventDto =
                gson.fromJson(gson.toJson(geofenceEvent), PotentialGeofenceEventV1.class);
        // The DTO timestamp is then overwritten with the entity's observed timestamp, replacing
        // any value the JSON copy put there.
        geofenceEventDto.setTimestamp(geofenceEvent.getObservedTimestamp());

        return geofenceEventDto;
    }
}
