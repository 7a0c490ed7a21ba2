/*
 * Retrofit declaration of the single GET voip/access call. It sends the access token in an
 * accessToken header and emits the VoIP access response once as a Single.
 */
package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.VoipAccessResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * The path is relative, so the Retrofit base URL decides the host.
 */
public interface VoipApi {
    
    /**
     * Get VoIP access
     * Get the VoIP access token and the outbound call feature token of the signed-in user
     * @param accessToken  (required)
     * @return VoipAccessResponse
     */
    @Headers(

"Content-Type:application/json" )
    @GET("voip/access")
    Single<VoipAccessResponse> getVoipAccess(@Header("accessToken") String accessToken);
    

}
