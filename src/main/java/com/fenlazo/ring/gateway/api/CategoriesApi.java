package com.fenlazo.ring.gateway.api;

import com.fenlazo.ring.gateway.model.GetCategoriesResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface CategoriesApi {
    
    /**
     * Get list of contentCategories
     * Get list of contentCategories
     * @param accessToken  (required)
     * @return GetCategoriesResult
     */
    @Headers(

"Content-Type:application/json" )
    @GET("categories")
    Single<GetCategoriesResult> getContentCategories(@Header("accessToken") String accessToken);
    

}
