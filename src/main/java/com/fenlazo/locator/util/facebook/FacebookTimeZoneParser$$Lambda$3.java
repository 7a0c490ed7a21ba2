/*
 * Graph callback with no members of its own, shared as one static instance.
 */
package com.fenlazo.locator.util.facebook;

import com.facebook.GraphRequest;

final class FacebookTimeZoneParser$$Lambda$3 implements GraphRequest.c {
    static final GraphRequest.c callback = new FacebookTimeZoneParser$$Lambda$3();

    private FacebookTimeZoneParser$$Lambda$3() {
    }
}
