package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.FacebookAuthRequest;
import com.fenlazo.ring.gateway.model.Token;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {
    
    /**
     * Request an ott for Facebook auth for transfercontrol
     * Request an ott for Facebook auth for transfercontrol
     * @param body  (optional)
     * @return Token
     */
    @Headers(

"Content-Type:application/json" )
    @POST("ott/auth/facebook")
    Single<Token> ottRequestFacebookAuth(@Body FacebookAuthRequest body);
    

}
