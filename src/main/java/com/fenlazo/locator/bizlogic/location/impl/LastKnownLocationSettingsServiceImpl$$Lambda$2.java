/*
 * Holds a LastKnownLocationSettingsServiceImpl and a user id and, when apply is called, ignores
 * its argument and returns that service's settings lookup for the stored id.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import io.reactivex.c.g;

final class LastKnownLocationSettingsServiceImpl$$Lambda$2 implements g {
    private final LastKnownLocationSettingsServiceImpl service;
    private final String userId;

    @Override
    public final Object apply(Object obj) {
        return service.getLastKnownLocationSettings(userId);
    }

    LastKnownLocationSettingsServiceImpl$$Lambda$2(LastKnownLocationSettingsServiceImpl service, String userId) {
        this.service = service;
        this.userId = userId;
    }
}
