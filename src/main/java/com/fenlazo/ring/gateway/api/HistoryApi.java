package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.HistoryItem;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HistoryApi {
    
    /**
     * Get history of activity on a phone
     * Get history of activity on a phone.  Returns list of history items.
     * @param accessToken  (required)
     * @param groupId Group ID (required)
     * @param startTime  (optional)
     * @param endTime  (optional)
     * @param maxRecords  (optional)
     * @param userId  (optional)
     * @return List&lt;HistoryItem&gt;
     */
    @Headers(

"Content-Type:application/json" )
    @GET("history/{groupId}")
    Single<List<HistoryItem>> getHistory(@Header("accessToken") String accessToken, @Path("groupId") String groupId, @Query("endTime") Date endTime, @Query("maxRecords") Integer maxRecords, @Query("startTime") Date startTime, @Query("userId") String userId);
    

}
