/*
 * Turns a gateway ControlsOnboardingInfo DTO into the Realm ControlsOnboardingInfo entity, copying
 * each step field by field and copying the recommended policy IDs.
 */
package com.fenlazo.locator.data.converter

import com.fenlazo.locator.data.entity.ControlsOnboardingStepInfo
import com.fenlazo.locator.data.entity.Entity
import com.fenlazo.ring.gateway.model.ControlsOnboardingInfo
import io.realm.RealmList
import com.fenlazo.locator.data.entity.ControlsOnboardingInfo as ControlsOnboardingInfoEntity

/**
 * Converter for controls onboarding information.
 *
 */
class ControlsOnboardingInfoConverter : DtoConverter<Entity> {

    override fun toEntity(dto: Any, converterFactory: ConverterFactory, vararg args: Any): Entity {
        // Throws ClassCastException for any other DTO type; converterFactory and args go unused.
        val dtoOnboardingInfo = dto as ControlsOnboardingInfo
        return ControlsOnboardingInfoEntity().apply {
            // The entity's setter splits these steps into its parallel column lists.
            onboardingSteps = dtoOnboardingInfo.onboardingSteps.map {
                ControlsOnboardingStepInfo(it.categoryId, it.onboardingStepTitle, it.onboardingStepDescription, it.cloudinaryIconId)
            }
            recommendedPolicyIds = dtoOnboardingInfo.recommendedPolicyIds.toCollection(RealmList())
        }
    }

}
