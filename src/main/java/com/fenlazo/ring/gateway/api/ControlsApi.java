package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.ControlsOnboardingInfo;
import com.fenlazo.ring.gateway.model.ControlsSettings;
import com.fenlazo.ring.gateway.model.ControlsSettingsFields;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ControlsApi {
    
    /**
     * Get onboarding page for groupId/userId
     * Get onboarding page for groupId/userId
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @return ControlsOnboardingInfo
     */
    @Headers(

"Content-Type:application/json" )
    @GET("controls/{groupId}/{userId}/onboarding")
    Single<ControlsOnboardingInfo> getControlsOnboardingInfo(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("userId") String userId);
    

    /**
     * Get controls status of all groups managed by me
     * Get controls status of all groups managed by me
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @return List&lt;ControlsSettings&gt;
     */
    @Headers(

"Content-Type:application/json" )
    @GET("controls/{groupId}")
    Single<List<ControlsSettings>> getAllControlsSettings(@Header("accessToken") String accessToken, @Path("groupId") String groupId);
    

    /**
     * Updates controls settings.
     * Updates controls settings.
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @param body  (optional)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @PUT("controls/{groupId}/{userId}")
    Completable updateControlsSettings(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("userId") String userId, @Body ControlsSettingsFields body);
    

}
