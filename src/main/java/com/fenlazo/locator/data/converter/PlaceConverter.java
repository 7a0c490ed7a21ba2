/*
 * Turns a gateway place into a Place entity by writing it to JSON with the shared Gson and reading
 * it back as Place, so fields are copied by their JSON names.
 */
package com.fenlazo.locator.data.converter;

import com.google.gson.Gson;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.json.Json;

public class PlaceConverter implements DtoConverter {
    @Override
    public final Entity toEntity(Object dto, ConverterFactory factory,
            final Object[] params) throws Exception {
        Gson gson = Json.getInstance().getGson();
        Place entity = gson.fromJson(gson.toJson(dto), Place.class);
        // An optional first parameter, when it is a String, sets the group ID; with no parameters
        // the group ID is whatever the JSON copy gave.
        if (params.length > 0 && params[0] instanceof String) {
            entity.setGroupId(params[0].toString());
        }
        return entity;
    }
}
