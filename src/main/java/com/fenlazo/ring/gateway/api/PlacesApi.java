package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.Place;
import com.fenlazo.ring.gateway.model.PlaceRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PlacesApi {
    
    /**
     * Add place
     * Add a new place
     * @param groupId Group ID (required)
     * @param accessToken  (required)
     * @param body  (optional)
     * @return Place
     */
    @Headers(

"Content-Type:application/json" )
    @POST("places/{groupId}")
    Single<Place> addPlace(@Path("groupId") String groupId, @Header("accessToken") String accessToken, @Body PlaceRequest body);
    

    /**
     * Delete a place
     * Delete a place for valid groupId
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param placeId  (required)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @DELETE("places/{groupId}/{placeId}")
    Completable deletePlace(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("placeId") String placeId);
    

    /**
     * Get all places
     * Get all places for a groupId
     * @param groupId Group ID (required)
     * @param accessToken  (required)
     * @return List&lt;Place&gt;
     */
    @Headers(

"Content-Type:application/json" )
    @GET("places/{groupId}")
    Single<List<Place>> getAllPlaces(@Path("groupId") String groupId, @Header("accessToken") String accessToken);
    

    /**
     * Update a place
     * Update a place for valid placeId
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param placeId  (required)
     * @param body  (optional)
     * @return Place
     */
    @Headers(

"Content-Type:application/json" )
    @PUT("places/{groupId}/{placeId}")
    Single<Place> updatePlace(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("placeId") String placeId, @Body PlaceRequest body);
    

}
