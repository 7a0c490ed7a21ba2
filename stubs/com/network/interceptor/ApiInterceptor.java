// Stand-in for the outside ApiInterceptor (com.network.interceptor), written from its one caller: an
package com.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// OkHttp application interceptor that passes each call on unchanged and logs its request line and result.
public class ApiInterceptor implements Interceptor {

    private static final String TAG = "ApiInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + tookMs + " ms)");
        return response;
    }
}
