package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.UpdateUserRequest;
import com.fenlazo.ring.gateway.model.UserImageUploadParams;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UsersApi {
    
    /**
     * Update a user
     * Update name, phone number, image or year of birth of a user
     * @param accessToken  (required)
     * @param userId  (required)
     * @param body  (optional)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @PUT("users/{userId}")
    Completable updateUser(@Header("accessToken") String accessToken, @Path("userId") String userId, @Body UpdateUserRequest body);
    

    /**
     * Get image upload params
     * Get signed parameters for uploading the image of a user
     * @param userId  (required)
     * @param accessToken  (required)
     * @return UserImageUploadParams
     */
    @Headers(

"Content-Type:application/json" )
    @GET("users/{userId}/imageUploadParams")
    Single<UserImageUploadParams> userImageUploadParams(@Path("userId") String userId, @Header("accessToken") String accessToken);
    

}
