package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.DeviceActivationAuthRequest;
import com.fenlazo.ring.gateway.model.Token;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ActivationApi {
    
    /**
     * Activate a device given a valid actCode
     * Activate a device given a valid actCode
     * @param body  (optional)
     * @return Token
     */
    @Headers(

"Content-Type:application/json" )
    @POST("auth/deviceActivation")
    Single<Token> deviceActivation(@Body DeviceActivationAuthRequest body);
    

}
