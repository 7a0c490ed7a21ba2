package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.AddManagedDeviceResponse;
import com.fenlazo.ring.gateway.model.ManagedDevice;
import com.fenlazo.ring.gateway.model.PairManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.PairManagedDeviceResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DevicesApi {
    
    /**
     * Adds a managed device.
     * Adds a managed device for a valid groupId/userId.
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @param body  (optional)
     * @return AddManagedDeviceResponse
     */
    @Headers(

"Content-Type:application/json" )
    @POST("devices/{groupId}/{userId}")
    Single<AddManagedDeviceResponse> addManagedDevice(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("userId") String userId, @Body AddManagedDeviceRequest body);
    

    /**
     * Deactivate a managed device.
     * Deactivate a managed device for a userId/deviceId/groupId.
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @param deviceId  (required)
     * @param accessToken  (required)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @DELETE("devices/{groupId}/{userId}/{deviceId}")
    Completable deactivateManagedDevice(@Path("groupId") String groupId, @Path("userId") String userId, @Path("deviceId") String deviceId, @Header("accessToken") String accessToken);
    

    /**
     * Get a managed device.
     * Gets a managed device for a valid groupId/userId/deviceId.
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @param deviceId  (required)
     * @param accessToken  (required)
     * @return ManagedDevice
     */
    @Headers(

"Content-Type:application/json" )
    @GET("devices/{groupId}/{userId}/{deviceId}")
    Single<ManagedDevice> getManagedDevice(@Path("groupId") String groupId, @Path("userId") String userId, @Path("deviceId") String deviceId, @Header("accessToken") String accessToken);
    

    /**
     * Gets a list of the managed devices associated with the passed in userId/groupId.
     * Gets a list of the managed devices associated with the passed in userId/groupId.
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @return List&lt;ManagedDevice&gt;
     */
    @Headers(

"Content-Type:application/json" )
    @GET("devices/{groupId}/{userId}")
    Single<List<ManagedDevice>> getManagedDevices(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("userId") String userId);
    

    /**
     * Pair a managed device.
     * Pair a managed device for a userId/deviceId/groupId.
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @param deviceId  (required)
     * @param body  (optional)
     * @return PairManagedDeviceResponse
     */
    @Headers(

"Content-Type:application/json" )
    @POST("devices/{groupId}/{userId}/{deviceId}/pair")
    Single<PairManagedDeviceResponse> pairManagedDevice(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("userId") String userId, @Path("deviceId") String deviceId, @Body PairManagedDeviceRequest body);
    

}
