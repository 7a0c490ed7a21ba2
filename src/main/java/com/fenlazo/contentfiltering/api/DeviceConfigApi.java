/*
 * Declares one Retrofit GET that fetches a device's configuration by id, with child token, entity
 * tag and correlation id headers.
 */
package com.fenlazo.contentfiltering.api;

import com.fenlazo.contentfiltering.model.DeviceConfig;

import io.reactivex.s;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrieves device configuration
 */
public interface DeviceConfigApi {

    /**
     * Under HTTP, sending the last ETag in If-None-Match lets the server answer 304 when nothing
     * changed.
     */
    @GET("devices/{id}/config")
    s<DeviceConfig> getDeviceConfig(@Path("id") Long deviceId,
                                                        @Header("CHILD_TOKEN") String childToken,
                                                        @Header("If-None-Match") String etag,
                                                        @Header("LL-Correlation-Id") String correlationId);
}
