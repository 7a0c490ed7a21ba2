package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.CollectionFormats;
import com.fenlazo.ring.gateway.model.OverviewResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface OverviewApi {
    
    /**
     * Get overview data based on sections specified by clients.
     * Get overview data based on sections specified by clients.
     * @param accessToken  (required)
     * @param sections Overview sections to return, comma separated (optional)
     * @return OverviewResponse
     */
    @Headers(

"Content-Type:application/json" )
    @GET("overview")
    Single<OverviewResponse> getOverview(@Header("accessToken") String accessToken, @Query("sections") CollectionFormats.CSVParams sections);
    

}
