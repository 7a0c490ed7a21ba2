/*
 * Dispatches conversions by exact runtime class. toEntity looks the DTO's class up in one static
 * table and toDto looks the entity's class up in another, and both tables are filled once by the
 * static initializer. A class missing from its table falls back to a new GenericJsonConverter,
 * which throws if it has no mapping either. The factory passes itself to DTO converters so that
 * nested objects, such as group members, go through the same dispatch.
 */
package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.data.dto.BatteryStateEventV1;
import com.fenlazo.locator.data.dto.DataChangeEventV1;
import com.fenlazo.locator.data.dto.LocationEventV1;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.ring.gateway.model.BlockDomainPolicy;
import com.fenlazo.ring.gateway.model.ControlsOnboardingInfo;
import com.fenlazo.ring.gateway.model.Group;
import com.fenlazo.ring.gateway.model.HistoryItem;
import com.fenlazo.ring.gateway.model.OverviewResponse;
import com.fenlazo.ring.gateway.model.Place;
import com.fenlazo.ring.gateway.model.WhitelistDomainPolicy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Converter Factory for conversion between data-transfer-objects of the ring-gateway-client
 * and Entity objects. Classes without a dedicated converter are handled by {@link GenericJsonConverter}.
 */
@SuppressWarnings("PMD.NcssMethodCount")
public class ConverterFactory {

    /**
     * Lookup uses exact class equality, so a subclass of a registered entity is not matched and
     * falls through to the JSON converter.
     */
    private static final Map<Class<? extends Entity>, EntityConverter> entityConverters = new HashMap<>();
    /**
     * Shared by every ConverterFactory instance; only the static block below writes to it, during
     * class initialization.
     */
    private static final Map<Object, DtoConverter> dtoConverters = new HashMap<>();

    static {

        // entity to data-transfer-object converters
        entityConverters.put(BatteryStateEvent.class, new BatteryStateConverter());
        entityConverters.put(DataChangeEvent.class, new DataChangeConverter());
        entityConverters.put(LocationEvent.class, new LocationEventConverter());
        // GeofenceEvent entities use a dedicated converter here, while GeofenceEventV1 has no
        // entry in the DTO table and goes through GenericJsonConverter.
        entityConverters.put(GeofenceEvent.class, new PotentialGeofenceEventConverter());

        // data-transfer-object to entity converters
        dtoConverters.put(BatteryStateEventV1.class, new BatteryStateConverter());
        dtoConverters.put(DataChangeEventV1.class, new DataChangeConverter());
        dtoConverters.put(LocationEventV1.class, new LocationEventConverter());
        dtoConverters.put(Place.class, new PlaceConverter());
        dtoConverters.put(Group.class, new GroupConverter());
        dtoConverters.put(OverviewResponse.class, new OverviewResponseConverter());
        dtoConverters.put(HistoryItem.class, new HistoryItemConverter());
        dtoConverters.put(BlockDomainPolicy.class, new DomainPolicyConverter());
        // Both domain policy types use the same converter class, each through its own instance.
        dtoConverters.put(WhitelistDomainPolicy.class, new DomainPolicyConverter());
        dtoConverters.put(ControlsOnboardingInfo.class, new ControlsOnboardingInfoConverter());
    }

    @Inject
    public ConverterFactory() {
        super();
    }

    /**
     * Transforms a data-transfer-object to an Entity object.
     *
     * @param v
     *            data-transfer-object
     *
     * @param parameters
     *            Additional parameters
     *
     * @return a transformed Entity object
     */
    @SuppressWarnings("unchecked")
    public final Entity toEntity(final Object v, final Object... parameters) throws Exception {
        // A null v throws NullPointerException here, before any converter is chosen.
        final Class<?> dataTransferObjectClass = v.getClass();
        DtoConverter converter = dtoConverters.get(dataTransferObjectClass);


        if (converter == null) {
            converter = new GenericJsonConverter();
        }

        // Extra parameters reach the chosen converter unchanged, along with this factory for
        // nested conversions.
        return converter.toEntity(v, this, parameters);
    }

    /**
     * Transforms an Entity object to a data-transfer-object.
     *
     * @param v
     *            Entity object
     *
     * @return a transformed data-transfer-object
     */
    @SuppressWarnings("unchecked")
    public static Object toDto(final Entity v) throws Exception {
        final Class<?> dataTransferObjectClass = v.getClass();
        EntityConverter converter = entityConverters.get(dataTransferObjectClass);
        if (converter == null) {
            converter = new GenericJsonConverter();
        }
        // toDto is static and needs no factory instance, and entity converters receive no factory
        // to pass along.
        return converter.toDto(v);
    }
}
