/*
 * Realm entity that stores onboarding steps as four parallel string lists, one per step field. The
 * onboardingSteps property rebuilds step objects on each read and rewrites the lists on each
 * assignment, so edits to a returned list are not saved.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

/**
 * Entity for controls onboarding data.
 */
@RealmClass
open class ControlsOnboardingInfo : Entity, RealmModel {
    /**
     * Return the entity's unique identifier.
     */
    @PrimaryKey
    private var id: String? = UUID.randomUUID().toString()

    override fun getId(): String? = id

    override fun setId(id: String): ControlsOnboardingInfo {
        this.id = id
        return this
    }

    /**
     * Entry i of this list and the next three lists belongs to step i, so all four must stay the
     * same length.
     */
    private var categoryIds: RealmList<String> = RealmList()
    private var titles: RealmList<String> = RealmList()
    private var descriptions : RealmList<String> = RealmList()
    private var cloudinaryIconIds : RealmList<String> = RealmList()

    var recommendedPolicyIds: RealmList<String> = RealmList()

    private fun convertToListOfSteps(): List<ControlsOnboardingStepInfo> {
        // The step count comes from categoryIds; a shorter sibling list throws on index, and a
        // null entry fails the !! check.
        return (0 until categoryIds.size).map {
            ControlsOnboardingStepInfo(categoryIds[it]!!, titles[it]!!, descriptions[it]!!, cloudinaryIconIds[it]!!)
        }
    }

    private fun convertToEntity(steps: List<ControlsOnboardingStepInfo>) {
        // Clearing first makes assignment a full replacement rather than an append.
        categoryIds.clear()
        titles.clear()
        descriptions.clear()
        cloudinaryIconIds.clear()

        steps.forEach {
            categoryIds.add(it.categoryId)
            titles.add(it.title)
            descriptions.add(it.description)
            cloudinaryIconIds.add(it.cloudinaryIconId)
        }
    }


    var onboardingSteps: List<ControlsOnboardingStepInfo>
        get() = convertToListOfSteps()
        set(value) = convertToEntity(value)
}
