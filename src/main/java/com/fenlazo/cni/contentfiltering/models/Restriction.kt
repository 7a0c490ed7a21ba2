/*
 * Restriction models a filtering policy as the app edits it. It converts to and from the gateway
 * PolicyInfo, and the fluent setters return this so calls can be chained. Neither toDto nor
 * fromDto carries blockAttributes, enabled or moreInfoOpened, so a round trip resets them to their
 * defaults. Top-level helpers convert whole lists, deep-copy block attributes and merge old and
 * new restriction states.
 */
package com.fenlazo.cni.contentfiltering.models

import com.fenlazo.ring.gateway.model.PolicyInfo

data class Restriction(
    var id: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
    var summary: String? = null,
    var description: String? = null,
    var displayCategories: List<String> = ArrayList(),
    var blockAttributes: List<BlockAttribute> = ArrayList(),
    var enabled: Boolean = false,
    var moreInfoOpened: Boolean = false,
    var isCategory: Boolean = false
) {
    /**
     * Copy constructor: display categories go into a new list and block attributes are copied
     * through clone, so later edits to the copy's lists leave the source untouched. isCategory is
     * copied as well.
     */
    constructor(restriction: Restriction) : this(
        id = restriction.id,
        name = restriction.name,
        iconUrl = restriction.iconUrl,
        summary = restriction.summary,
        description = restriction.description,
        displayCategories = emptyList<String>().plus(restriction.displayCategories),
        blockAttributes = clone(restriction.blockAttributes),
        enabled = restriction.enabled,
        moreInfoOpened = restriction.moreInfoOpened,
        isCategory = restriction.isCategory
    )

    fun toDto(): PolicyInfo = PolicyInfo().apply {
        id = this@Restriction.id
        name = this@Restriction.name
        // iconUrl goes out as cloudinaryImageId, and fromDto maps it back the same way.
        cloudinaryImageId = iconUrl
        summary = this@Restriction.summary
        // The same list instance is assigned, not a copy.
        categoryIds = displayCategories
        isCategoryPolicy = isCategory
        longDescription = description
    }

    fun id(id: String): Restriction {
        this.id = id
        return this
    }

    fun name(name: String): Restriction {
        this.name = name
        return this
    }

    fun iconUrl(iconUrl: String): Restriction {
        this.iconUrl = iconUrl
        return this
    }

    fun summary(summary: String): Restriction {
        this.summary = summary
        return this
    }

    fun description(description: String): Restriction {
        this.description = description
        return this
    }

    fun displayCategories(displayCategories: List<String>): Restriction {
        this.displayCategories = displayCategories
        return this
    }

    fun blockAttributes(blockAttributes: List<BlockAttribute>): Restriction {
        this.blockAttributes = blockAttributes
        return this
    }

    fun enabled(enabled: Boolean): Restriction {
        this.enabled = enabled
        return this
    }

    fun moreInfoOpened(moreInfoOpened: Boolean): Restriction {
        this.moreInfoOpened = moreInfoOpened
        return this
    }
}

/**
 * Each attribute becomes a new BlockAttribute. blockType is copied by reference.
 */
fun clone(list: List<BlockAttribute>): List<BlockAttribute> {
    return list.map { attribute ->
        BlockAttribute().also {
            it.blockType = attribute.blockType
            // Adding to an empty mutable list yields a new list, so the copy's blockValues is
            // separate from the source's.
            it.blockValues = mutableListOf<String>() + attribute.blockValues
        }
    }
}

fun fromDto(policy: PolicyInfo): Restriction {
    // The first four arguments are positional: id, name, iconUrl, summary.
    return Restriction(policy.id, policy.name, policy.cloudinaryImageId, policy.summary, description = policy.longDescription,
            displayCategories = policy.categoryIds,
            isCategory = policy.isCategoryPolicy)
}

fun fromDto(restrictions: List<PolicyInfo>): List<Restriction> = restrictions.map { fromDto(it) }

fun toDto(restrictions: List<Restriction>): List<PolicyInfo> = restrictions.map { it.toDto() }

/**
 * Returns the restrictions of [oldState] whose ids are missing from [newState] (policies that were
 * removed), followed by the enabled restrictions of [newState].
 */
fun filterEnabledRestrictions(newState: List<Restriction>, oldState: List<Restriction>): List<Restriction> {
    // Ids are collected into a set. A null id in newState also matches old restrictions whose id
    // is null.
    val ids = newState.map { it.id }.toSet()
    val defunctRestrictions = oldState.filter { old ->
        old.id !in ids
    }
    // Old restrictions keep their own enabled flag. For example, with old ids 1, 2, 3 and new ids
    // 2 (enabled), 3 (disabled), 4 (enabled), the result is old 1, new 2, new 4.
    return defunctRestrictions + newState.filter { it.enabled }.toList()
}
