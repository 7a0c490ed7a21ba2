/*
 * Mutable value class holding one onboarding step's four string fields.
 */
package com.fenlazo.locator.data.entity

data class ControlsOnboardingStepInfo(
        var categoryId: String,
        var title: String,
        var description: String,
        var cloudinaryIconId: String
)
