// Stand-in for cloudinary-android's admin API adapter (com.cloudinary.android.ApiStrategy): cloudinary-core needs one to build its client; the app calls no admin API.
package com.cloudinary.android;

import com.cloudinary.Api;
import com.cloudinary.api.ApiResponse;
import com.cloudinary.strategies.AbstractApiStrategy;

import java.util.Map;

public class ApiStrategy extends AbstractApiStrategy {

    @Override
    public ApiResponse callApi(Api.HttpMethod method, Iterable<String> uri, Map<String, ?> params, Map options) {
        throw new UnsupportedOperationException("Cloudinary's admin API has no stand-in: the app does not call it");
    }
}
