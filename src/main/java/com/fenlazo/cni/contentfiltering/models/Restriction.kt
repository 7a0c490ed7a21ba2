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
     * not passed and falls back to false.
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
        moreInfoOpened = restriction.moreInfoOpened
    )

    /**
     * Only catalogue fields go out; enabled, moreInfoOpened and blockAttributes are not sent.
     * iconUrl fills cloudinaryImageId and description fills longDescription.
     */
    fun toDto(): PolicyInfo = PolicyInfo().apply {
        id = this@Restriction.id
        name = this@Restriction.name
        cloudinaryImageId = iconUrl
        summary = this@Restriction.summary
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
        // Stores the caller's list itself, not a copy.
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
