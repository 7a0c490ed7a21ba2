package com.fenlazo.locator.util.facebook;

import com.facebook.GraphResponse;

import io.reactivex.functions.Function;

import org.json.JSONException;

/**
 * Reads "timezone" from the Graph response: the offset in hours, which may be fractional.
 */
public final class FacebookTimeZoneParser$$Lambda$2 implements Function {
    private final FacebookTimeZoneParser parser;

    public FacebookTimeZoneParser$$Lambda$2(FacebookTimeZoneParser facebookTimeZoneParser) {
        this.parser = facebookTimeZoneParser;
    }

    @Override
    public final Object apply(Object obj) throws JSONException {
        // Throws JSONException when the field is missing or not numeric, which fails the stream.
        return ((GraphResponse) obj).aLR.getDouble("timezone");
    }
}
