package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.data.entity.Entity;

/**
 * Entity object to Data-transfer-object converter
 *
 * @param <T> Entity object instance
 */
public interface EntityConverter<T extends Entity> {

    /**
     * Converts Entity object to data-transfer-object
     * @param t Entity object instance for conversion
     * @return data-transfer-object for the entity
     * @throws Exception in case of errors
     */
    Object toDto(final T t) throws Exception;
}
