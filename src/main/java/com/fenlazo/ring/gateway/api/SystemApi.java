package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.SystemInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface SystemApi {
    
    /**
     * Get system info
     * Get system info
     * @param accessToken  (required)
     * @return SystemInfo
     */
    @Headers(

"Content-Type:application/json" )
    @GET("system")
    Single<SystemInfo> getSystemInfo(@Header("accessToken") String accessToken);
    

}
