/*
 * Predicate that passes a polled device only when isEnrolled accepts it, meaning it is non-null
 * and has status ENROLLED.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;

import io.reactivex.functions.Predicate;

public final class EnrollmentManager$$Lambda$1 implements Predicate {
    private final EnrollmentManager enrollmentManager;

    public EnrollmentManager$$Lambda$1(EnrollmentManager enrollmentManager) {
        this.enrollmentManager = enrollmentManager;
    }

    @Override
    public final boolean test(Object obj) {
        // A null device gives false rather than an exception, because isEnrolled checks for null
        // first.
        return EnrollmentManager.isEnrolled((Device) obj);
    }
}
