/*
 * Finds the user matching a captured id within a given group, for enrollDevice's step from the
 * current group to a group and user.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.functions.Function;

public final class EnrollmentManager$$Lambda$3 implements Function {
    private final EnrollmentManager enrollmentManager;
    private final String userId;

    public EnrollmentManager$$Lambda$3(EnrollmentManager enrollmentManager, String userId) {
        this.enrollmentManager = enrollmentManager;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object obj) {
        // The captured id is the asset id passed to enrollDevice, used here as the key for the
        // user lookup.
        return this.enrollmentManager.userFinderService.findUsersInGroup((Group) obj, this.userId);
    }
}
