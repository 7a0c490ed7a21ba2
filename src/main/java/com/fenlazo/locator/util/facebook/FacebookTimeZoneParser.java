/*
 * Injectable holder for the Graph parameters that limit a request to the timezone field, that is,
 * a Bundle with fields=timezone.
 */
package com.fenlazo.locator.util.facebook;

import android.os.Bundle;

import javax.inject.Inject;

public final class FacebookTimeZoneParser {

    @Inject
    public FacebookTimeZoneParser() {
    }

    public static final Bundle createTimeZoneParams() throws Exception {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "timezone");
        return parameters;
    }
}
