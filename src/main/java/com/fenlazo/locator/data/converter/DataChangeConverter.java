/*
 * Maps data change events between the V1 transfer form and the entity, copying ids, updated user
 * and timestamp directly and translating the category. The DTO holds the category as a set of
 * nullable Boolean flags, while the entity holds a single Category value. toEntity therefore picks
 * one flag and toDto sets one.
 */
package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.data.dto.DataChangeCategoryV1;
import com.fenlazo.locator.data.dto.DataChangeEventV1;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.event.Category;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;
import com.fenlazo.locator.util.DateUtil;

import java.util.Date;

/**
 * Converter between {@link DataChangeEventV1} and {@link DataChangeEvent} entity
 */
public class DataChangeConverter
        implements DtoConverter,
                   EntityConverter {

    @Override
    public final Entity toEntity(final Object dto,
                                 final ConverterFactory factory,
                                 final Object... params) throws Exception {

        final DataChangeEventV1 dataChangeEventV1 = (DataChangeEventV1) dto;
        final DataChangeEvent dataChangeEvent = new DataChangeEvent();
        dataChangeEvent.setId(dataChangeEventV1.getId());
        dataChangeEvent.setUserId(dataChangeEventV1.getUserId());
        dataChangeEvent.setGroupId(dataChangeEventV1.getGroupId());
        dataChangeEvent.setTimestamp(dataChangeEventV1.getTimestamp());

        final DataChangeCategoryV1 dataChangeCategory = dataChangeEventV1.getCategory();
        Category category = null;
        // Flags are checked in a fixed order (access, all, places, managed device status), and the
        // first true one wins, so a DTO with both all and places true becomes ALL. A null flag
        // counts as false, which avoids an unboxing NullPointerException. A null category object
        // throws here.
        if (dataChangeCategory.getAccess() != null && dataChangeCategory.getAccess()) {
            category = Category.ACCESS;
        } else if (dataChangeCategory.getAll() != null && dataChangeCategory.getAll()) {
            category = Category.ALL;
        } else if (dataChangeCategory.getPlaces() != null && dataChangeCategory.getPlaces()) {
            category = Category.PLACES;
        } else if (dataChangeCategory.getManagedDeviceStatus() != null && dataChangeCategory.getManagedDeviceStatus()) {
            category = Category.MANAGED_DEVICE_STATUS;
        }
        // When no flag is true, the entity's category is null.
        dataChangeEvent.setCategory(category);

        dataChangeEvent.setUpdatedUserId(dataChangeEventV1.getUpdatedUserId());

        return dataChangeEvent;
    }

    @Override
    public final Object toDto(final Entity entity) throws Exception {
        final DataChangeEvent event = (DataChangeEvent) entity;
        final DataChangeEventV1 dataChangeEventV1 = new DataChangeEventV1();
        dataChangeEventV1.setId(event.getId());
        dataChangeEventV1.setUserId(event.getUserId());
        dataChangeEventV1.setGroupId(event.getGroupId());
        dataChangeEventV1.setUpdatedUserId(event.getUpdatedUserId());

        final Category changeCategory = event.getCategory();
        final DataChangeCategoryV1 dataChangeCategoryV1 = new DataChangeCategoryV1();
        // Only these three flags start as explicit false; managedDeviceStatus is set only when the
        // switch below selects it.
        dataChangeCategoryV1.setAll(false);
        dataChangeCategoryV1.setAccess(false);
        dataChangeCategoryV1.setPlaces(false);
        // Switching on a null category throws NullPointerException. toEntity yields such a null
        // category when no DTO flag is set.
        switch (changeCategory) {
            case ALL: {
                dataChangeCategoryV1.setAll(true);
                break;
            }
            case ACCESS: {
                dataChangeCategoryV1.setAccess(true);
                break;
            }
            case PLACES: {
                dataChangeCategoryV1.setPlaces(true);
                break;
            }
            case MANAGED_DEVICE_STATUS: {
                dataChangeCategoryV1.setManagedDeviceStatus(true);
                break;
            }
            // Reached only by Category constants not listed above; the DTO then carries no true
            // flag.
            default: {
                // no flag for other categories
                break;
            }
        }

        dataChangeEventV1.setCategory(dataChangeCategoryV1);

        final Date timestamp = event.getTimestamp();
        // As in the battery converter, a missing timestamp becomes the current time.
        dataChangeEventV1.setTimestamp(timestamp == null ? DateUtil.getCurrent() : timestamp);

        return dataChangeEventV1;
    }

    /* package */ DataChangeConverter() {
        super();
    }
}
