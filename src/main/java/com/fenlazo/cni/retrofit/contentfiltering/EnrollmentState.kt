/*
 * Five enrollment states that EnrollmentStateManager derives from device status.
 */
package com.fenlazo.cni.retrofit.contentfiltering

enum class EnrollmentState {
    NEW_OR_RESET,
    INVITED,
    PAIRED_AND_WORKING,
    TAMPERED,
    REPAIRING
}
