package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.OttAddManagedUserRequest;
import com.fenlazo.ring.gateway.model.OttAddManagedUserResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OttApi {
    
    /**
     * Add a managed user
     * Add a managed user to a group
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param body  (optional)
     * @return OttAddManagedUserResult
     */
    @Headers(

"Content-Type:application/json" )
    @POST("ott/managedUsers/{groupId}")
    Single<OttAddManagedUserResult> ottAddManagedUser(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Body OttAddManagedUserRequest body);
    

    /**
     * Remove a managed user from a manager
     * Remove a managed user from a manager
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param userId  (required)
     * @return Completable
     */
    @Headers(

"Content-Type:application/json" )
    @DELETE("ott/managedUsers/{groupId}/{userId}")
    Completable ottRemoveManagedUser(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Path("userId") String userId);
    

}
