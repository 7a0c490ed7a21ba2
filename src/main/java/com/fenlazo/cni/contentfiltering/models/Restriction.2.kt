package com.fenlazo.cni.contentfiltering.models

import com.fenlazo.ring.gateway.model.PolicyInfo

fun clone(list: List<BlockAttribute>): List<BlockAttribute> {
    return list.map { attribute ->
        BlockAttribute().also {
            it.blockType = attribute.blockType
            // The new list is built from a fresh list plus the source values, so changes to the
            // clone's values never reach the source attribute.
            it.blockValues = mutableListOf<String>() + attribute.blockValues
        }
    }
}

fun fromDto(policy: PolicyInfo): Restriction {
    return Restriction(policy.id, policy.name, policy.cloudinaryImageId, policy.summary, description = policy.longDescription,
            displayCategories = policy.categoryIds,
            isFromCategoryPolicy = policy.isCategoryPolicy)
}

fun fromDto(restrictions: List<PolicyInfo>): List<Restriction> = restrictions.map { fromDto(it) }

fun toDto(restrictions: List<Restriction>): List<PolicyInfo> = restrictions.map { it.toDto() }

/**
 * Returns the restrictions of [oldState] whose ids are missing from [newState] (policies that were
 * removed), followed by the enabled restrictions of [newState].
 */
fun filterEnabledRestrictions(newState: List<Restriction>, oldState: List<Restriction>): List<Restriction> {
    // A set makes each membership check constant-time; an empty newState marks every old
    // restriction as defunct.
    val ids = newState.map { it.id }.toSet()
    val defunctRestrictions = oldState.filter { old ->
        old.id !in ids
    }
    // Defunct restrictions come first and keep their stored enabled flag; disabled restrictions
    // still present in newState are dropped.
    return defunctRestrictions + newState.filter { it.enabled }.toList()
}
