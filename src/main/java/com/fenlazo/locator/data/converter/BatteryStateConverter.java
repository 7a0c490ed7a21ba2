/*
 * Maps battery state events between the V1 transfer form and the entity in both directions,
 * copying id, user, group, level and timestamp field by field. Status moves between the two enums
 * by constant name. ConverterFactory registers an instance for each direction through the
 * package-private constructor.
 */
package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.data.dto.BatteryStateEventV1;
import com.fenlazo.locator.data.dto.BatteryStatusV1;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.entity.event.BatteryStatus;
import com.fenlazo.locator.util.DateUtil;

import java.util.Date;

/**
 * Converter between {@link BatteryStateEventV1} and {@link BatteryStateEvent} entity
 */
public class BatteryStateConverter
        implements DtoConverter,
                   EntityConverter {

    @Override
    public final Entity toEntity(final Object dto,
                                 final ConverterFactory factory,
                                 final Object... params) throws Exception {
        final BatteryStateEventV1 batteryStateEventV1 = (BatteryStateEventV1) dto;
        final BatteryStateEvent batteryStateEvent = new BatteryStateEvent();
        batteryStateEvent.setId(batteryStateEventV1.getId());
        batteryStateEvent.setUserId(batteryStateEventV1.getUserId());
        batteryStateEvent.setGroupId(batteryStateEventV1.getGroupId());
        batteryStateEvent.setLevel(batteryStateEventV1.getBatteryLevelPct());
        // Relies on BatteryStatusV1 and BatteryStatus sharing constant names. valueOf throws
        // IllegalArgumentException for a name the entity enum lacks, and a null DTO status throws
        // NullPointerException at toString.
        batteryStateEvent.setStatus(BatteryStatus.valueOf(batteryStateEventV1.getBatteryStatus().toString()));
        batteryStateEvent.setTimestamp(batteryStateEventV1.getTimestamp());

        return batteryStateEvent;
    }

    @Override
    public final Object toDto(final Entity entity) throws Exception {
        final BatteryStateEvent event = (BatteryStateEvent) entity;
        final BatteryStateEventV1 batteryStateEventV1 = new BatteryStateEventV1();
        final BatteryStatus eventStatus = event.getStatus();
        // The same name-based mapping in reverse; a null entity status throws NullPointerException
        // before any field is copied.
        final BatteryStatusV1 batteryStatusV1 = BatteryStatusV1.valueOf(eventStatus.toString());
        batteryStateEventV1.setId(event.getId());
        batteryStateEventV1.setUserId(event.getUserId());
        batteryStateEventV1.setGroupId(event.getGroupId());
        batteryStateEventV1.setBatteryLevelPct(event.getLevel());
        batteryStateEventV1.setBatteryStatus(batteryStatusV1);
        final Date timestamp = event.getTimestamp();
        // A missing entity timestamp is replaced with DateUtil.getCurrent() rather than sent as
        // null. toEntity copies the DTO timestamp as is, so a null there stays null in the entity.
        batteryStateEventV1.setTimestamp(timestamp == null ? DateUtil.getCurrent() : timestamp);

        return batteryStateEventV1;
    }

    /* package */ BatteryStateConverter() {
        super();
    }
}
