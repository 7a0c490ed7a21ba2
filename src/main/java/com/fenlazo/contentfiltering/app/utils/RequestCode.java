/*
 * Holds the fixed request codes 810 and 811, one per request type.
 */
package com.fenlazo.contentfiltering.app.utils;

public class RequestCode {

    public static final int DEVICE_CONFIG_ALARM_REQUEST_CODE = 810;

    public static final int GOOGLE_PLAY_SERVICES_CHECK_CODE = 811;

    private RequestCode() {
    }
}
