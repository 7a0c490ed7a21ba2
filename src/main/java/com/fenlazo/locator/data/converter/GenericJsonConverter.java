/*
 * Converts between transfer objects and entities by serializing the source to JSON with the shared
 * Gson and parsing that JSON as the mapped target class. One map holds both directions: gateway
 * models and V1 event DTOs point to entity classes, and a few entity classes point back to DTO
 * classes. Gson matches JSON keys to field names, so paired classes carry data only where their
 * fields line up. A class missing from the map throws IllegalArgumentException.
 */
package com.fenlazo.locator.data.converter;

import com.google.gson.Gson;
import com.fenlazo.locator.data.dto.GeofenceEventV1;
import com.fenlazo.locator.data.dto.LocationStateEventV1;
import com.fenlazo.locator.data.dto.RequestDeviceLocationEventV1;
import com.fenlazo.locator.data.dto.RequestLocationEventV1;
import com.fenlazo.locator.data.dto.v1.SettingsBlob;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.data.entity.event.RequestDeviceLocationEvent;
import com.fenlazo.locator.data.entity.event.RequestLocationEvent;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.ring.gateway.model.ControlsOnboardingInfo;
import com.fenlazo.ring.gateway.model.ControlsSettings;
import com.fenlazo.ring.gateway.model.CustomPolicy;
import com.fenlazo.ring.gateway.model.Group;
import com.fenlazo.ring.gateway.model.GroupMember;
import com.fenlazo.ring.gateway.model.LastKnownInfo;
import com.fenlazo.ring.gateway.model.Location;
import com.fenlazo.ring.gateway.model.LocationSettings;
import com.fenlazo.ring.gateway.model.Me;
import com.fenlazo.ring.gateway.model.SystemInfo;
import com.fenlazo.ring.gateway.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic Converter between data entity objects and data-transfer-objects;
 * uses JSON to translate the object into a string representation and map it into another class
 */
public class GenericJsonConverter implements DtoConverter<Entity>, EntityConverter<Entity>{

    /**
     * Built per instance; ConverterFactory creates a new GenericJsonConverter on every fallback,
     * so this map is refilled each time.
     */
    private final Map<Class<?>, Class<?>> classMapping = new HashMap<>();
    private final Gson gson = Json.getInstance().getGson();

    public GenericJsonConverter() {
        super();

        classMapping.put(ControlsSettings.class, com.fenlazo.locator.data.entity.ControlsSettings.class);
        classMapping.put(Group.class, com.fenlazo.locator.data.entity.Group.class);
        classMapping.put(GroupMember.class, com.fenlazo.locator.data.entity.GroupMember.class);
        classMapping.put(LastKnownInfo.class, com.fenlazo.locator.data.entity.LastKnownInfo.class);
        classMapping.put(Location.class, com.fenlazo.locator.data.entity.Location.class);
        classMapping.put(LocationSettings.class, com.fenlazo.locator.data.entity.LocationSettings.class);
        classMapping.put(Me.class, com.fenlazo.locator.data.entity.Me.class);
        classMapping.put(SystemInfo.class, com.fenlazo.locator.data.entity.SystemInfo.class);
        classMapping.put(User.class, com.fenlazo.locator.data.entity.User.class);
        classMapping.put(ControlsOnboardingInfo.class, com.fenlazo.locator.data.entity.ControlsOnboardingInfo.class);
        classMapping.put(CustomPolicy.class, com.fenlazo.locator.data.entity.CustomPolicy.class);


        // V1 event DTOs map to entity events. Only three of these events get a reverse entry
        // below, so toDto on a GeofenceEvent reaching this class would throw.
        classMapping.put(GeofenceEventV1.class, GeofenceEvent.class);
        classMapping.put(LocationStateEventV1.class, LocationStateEvent.class);
        classMapping.put(RequestDeviceLocationEventV1.class, RequestDeviceLocationEvent.class);
        classMapping.put(RequestLocationEventV1.class, RequestLocationEvent.class);
        classMapping.put(SettingsBlob.class, com.fenlazo.locator.data.entity.SettingsBlob.class);

        // Entity-to-DTO entries used by toDto. An entity class without one, such as the entity
        // Group, makes toDto throw.
        classMapping.put(LocationStateEvent.class, LocationStateEventV1.class);
        classMapping.put(RequestDeviceLocationEvent.class, RequestDeviceLocationEventV1.class);
        classMapping.put(RequestLocationEvent.class, RequestLocationEventV1.class);

        classMapping.put(com.fenlazo.locator.data.entity.SettingsBlob.class, SettingsBlob.class);
        classMapping.put(com.fenlazo.locator.data.entity.CustomPolicy.class, CustomPolicy.class);
    }

    @Override
    public final Object toDto(final Entity t) {
        // The lookup serves both directions; here it returns the DTO class. For example, a
        // RequestLocationEvent entity is written to JSON and read back as RequestLocationEventV1.
        final Class<?> clazz = findEntityClass(t.getClass());
        final String json = gson.toJson(t);
        // JSON keys that the target class has no field for are ignored by Gson, so such data is
        // dropped without error.
        return gson.fromJson(json, clazz);
    }

    @Override
    public final Entity toEntity(final Object v, final ConverterFactory factory, final Object... params) {
        final Class<?> clazz = findEntityClass(v.getClass());
        final String json = gson.toJson(v);

        // The cast throws ClassCastException if the mapped class is not an Entity. For example,
        // passing an entity here resolves to its DTO class.
        return (Entity) gson.fromJson(json, clazz);
    }

    private Class<?> findEntityClass(final Class<?> objectClass) {
        Class<?> clazz = classMapping.get(objectClass);
        if (clazz == null) {
            throw new IllegalArgumentException("Can't find type binding for " + objectClass.getName());
        }
        return clazz;
    }
}
