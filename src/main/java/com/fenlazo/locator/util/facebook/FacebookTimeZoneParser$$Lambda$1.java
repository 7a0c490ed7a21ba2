/*
 * RxJava function that turns a parameter Bundle, such as the one createTimeZoneParams builds, into
 * a Graph request for the captured access token. The request uses the shared Lambda$3 callback,
 * the bundle is assigned to aLV, and the result of pq is returned.
 */
package com.fenlazo.locator.util.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import io.reactivex.functions.Function;

public final class FacebookTimeZoneParser$$Lambda$1 implements Function {
    private final AccessToken accessToken;
    private final FacebookTimeZoneParser parser;

    public FacebookTimeZoneParser$$Lambda$1(FacebookTimeZoneParser facebookTimeZoneParser, AccessToken accessToken) {
        this.parser = facebookTimeZoneParser;
        this.accessToken = accessToken;
    }

    @Override
    public final Object apply(Object obj) {
        AccessToken accessToken = this.accessToken;
        Bundle bundle = (Bundle) obj;
        GraphRequest graphRequest = GraphRequest.a(accessToken, FacebookTimeZoneParser$$Lambda$3.callback);
        graphRequest.aLV = bundle;
        return graphRequest.pq();
    }
}
