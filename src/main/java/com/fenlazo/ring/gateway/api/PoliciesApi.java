package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.GetPoliciesResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface PoliciesApi {
    
    /**
     * Get default policies.
     * Get default policies
     * @param accessToken  (required)
     * @return GetPoliciesResult
     */
    @Headers(

"Content-Type:application/json" )
    @GET("policies")
    Single<GetPoliciesResult> getControlsPolicies(@Header("accessToken") String accessToken);
    

}
