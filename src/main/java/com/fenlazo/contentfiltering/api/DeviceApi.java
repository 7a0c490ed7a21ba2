/*
 * Declares the Retrofit calls that register a device and then change it by its numeric id:
 * patching attributes, replacing the setup status and posting an unlock. Registration sends only a
 * correlation id header. Every later call also puts the id in the path and sends a CHILD_TOKEN
 * header.
 */
package com.fenlazo.contentfiltering.api;

import com.fenlazo.contentfiltering.model.PatchDevice;
import com.fenlazo.contentfiltering.model.RegistrationRequest;
import com.fenlazo.contentfiltering.model.RegistrationResponse;
import com.fenlazo.contentfiltering.model.SetupStatus;

import io.reactivex.s;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Device registration API
 */
public interface DeviceApi {

    @Headers("Content-Type:application/json")
    @POST("devices/")
    s<RegistrationResponse> registerDevice(
            @Body RegistrationRequest registrationRequest,
            @Header("LL-Correlation-Id") String correlationId);

    /**
     * {id} in the path is filled from deviceId; the body carries the patch operation as JSON.
     */
    @Headers("Content-Type:application/json")
    @PATCH("devices/{id}")
    s<Void> updateDeviceAttributes(
            @Path("id") Long deviceId,
            @Body PatchDevice patchOperation,
            @Header("CHILD_TOKEN") String childToken,
            @Header("LL-Correlation-Id") String correlationId);

    /**
     * PUT replaces the setup status of the device named by {id} with the given body.
     */
    @Headers("Content-Type:application/json")
    @PUT("devices/{id}/setupStatus")
    s<Void> updateSetupStatus(
            @Path("id") Long deviceId,
            @Body SetupStatus setupStatus,
            @Header("CHILD_TOKEN") String childToken,
            @Header("LL-Correlation-Id") String correlationId);

    /**
     * Unlike the other calls, unlock sends no body and no JSON content-type header.
     */
    @POST("devices/{id}/unlock")
    s<Void> unlock(
            @Path("id") Long deviceId,
            @Header("CHILD_TOKEN") String childToken,
            @Header("LL-Correlation-Id") String correlationId);
}
