package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.Me;
import com.fenlazo.ring.gateway.model.UpdateMeRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface MeApi {
    
    /**
     * Get profile data about myself
     * Get profile data about myself
     * @param accessToken  (required)
     * @return Me
     */
    @Headers(

"Content-Type:application/json" )
    @GET("me")
    Single<Me> getMe(@Header("accessToken") String accessToken);
    

    /**
     * Update me
     * Update my account information
     * @param accessToken  (required)
     * @param body  (optional)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @PUT("me")
    Completable updateMe(@Header("accessToken") String accessToken, @Body UpdateMeRequest body);
    

}
