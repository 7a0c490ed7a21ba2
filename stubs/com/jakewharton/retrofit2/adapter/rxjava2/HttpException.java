// Stand-in for the Retrofit RxJava2 adapter's HttpException: the error of a call whose response was not 2xx.
package com.jakewharton.retrofit2.adapter.rxjava2;

import retrofit2.Response;

public final class HttpException extends Exception {
    private final int code;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int code() {
        return code;
    }
}
