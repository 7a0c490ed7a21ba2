package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.data.entity.Entity;

/**
 * Data-transfer-object to Entity Object Converter interface
 *
 * @param <T> Entity object instance
 */
public interface DtoConverter<T extends Entity> {

    /**
     * Transform from data-transfer-object to Entity object
     * @param v data-transfer-object object
     * @param factory {@link ConverterFactory} instance,
     *                which may be necessary for processing more complex object that may include other structures
     * @param params Additional parameters
     * @return Entity object's instance converted from data-transfer-object representation
     * @throws Exception in case of any errors
     */
    T toEntity(final Object v, final ConverterFactory factory, final Object... params) throws Exception;
}
