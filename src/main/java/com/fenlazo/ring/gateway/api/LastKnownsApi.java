package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.LastKnownInfo;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface LastKnownsApi {
    
    /**
     * Get list of LastKnownInfo for users in groupId
     * Get list of LastKnownInfo for users in groupId
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @return List&lt;LastKnownInfo&gt;
     */
    @Headers(

"Content-Type:application/json" )
    @GET("lastKnowns/{groupId}")
    Single<List<LastKnownInfo>> getGroupLastKnowns(@Header("accessToken") String accessToken, @Path("groupId") String groupId);
    

}
