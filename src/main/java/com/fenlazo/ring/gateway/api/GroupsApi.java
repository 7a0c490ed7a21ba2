package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.Group;
import com.fenlazo.ring.gateway.model.UpdateGroupTimezoneRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GroupsApi {
    
    /**
     * Get details about a group
     * Get details about a group
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @return Group
     */
    @Headers(

"Content-Type:application/json" )
    @GET("groups/{groupId}")
    Single<Group> getGroup(@Header("accessToken") String accessToken, @Path("groupId") String groupId);
    

    /**
     * Update group
     * Update group timezone
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param body  (optional)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @PUT("groups/{groupId}/timezone")
    Completable updateGroupTimezone(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Body UpdateGroupTimezoneRequest body);
    

}
