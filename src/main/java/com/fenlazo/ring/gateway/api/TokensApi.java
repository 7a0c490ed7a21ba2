package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.RefreshTokenResponse;

import io.reactivex.Single;

import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TokensApi {
    
    /**
     * Refresh: accept a refreshToken and return a new token.
     * Refresh: accept a refreshToken and return a new token.
     * @param refreshToken  (required)
     * @return RefreshTokenResponse
     */
    @Headers(

"Content-Type:application/json" )
    @POST("refreshTokens")
    Single<RefreshTokenResponse> refresh(@Header("refreshToken") String refreshToken);
    

}
