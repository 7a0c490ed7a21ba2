/*
 * Stores a restriction as a Realm object. The secondary constructor copies every field from a
 * Restriction, and toDto builds a Restriction from the stored values. Both lists live in private
 * RealmList fields and are exposed as plain List properties whose setters replace the contents.
 */
package com.fenlazo.cni.contentfiltering.models

import io.realm.RealmList
import io.realm.RealmObject

open class RestrictionModel() : RealmObject() {

    constructor(dto: Restriction) : this() {
        id = dto.id
        name = dto.name
        iconUrl = dto.iconUrl
        summary = dto.summary
        description = dto.description
        enabled = dto.enabled
        blockAttributes = dto.blockAttributes
        displayCategories = dto.displayCategories
    }

    var id: String? = null

    var name: String? = null

    var iconUrl: String? = null

    var summary: String? = null

    var description: String? = null

    var enabled = true

    private var blockAttributesRepresentation: RealmList<BlockAttribute> = RealmList()
    var blockAttributes: List<BlockAttribute>
        get() = blockAttributesRepresentation
        set(value) {
            blockAttributesRepresentation.clear()
            // The same RealmList is cleared and refilled rather than replaced. Items are ordered
            // by blockType, and each one goes through the BlockAttribute(it) constructor before it
            // is stored.
            value.sortedBy { it.blockType }.map { BlockAttribute(it) }.toCollection(blockAttributesRepresentation)
        }

    private var displayCategoriesRepresentation: RealmList<String> = RealmList()
    var displayCategories: List<String>
        get() = displayCategoriesRepresentation
        set(value) {
            displayCategoriesRepresentation.clear()
            // Categories are stored in natural string order, so [b, a] is read back as [a, b].
            value.sortedBy { it }.toCollection(displayCategoriesRepresentation)
        }

    fun toDto() =
            Restriction(
                    id,
                    name,
                    iconUrl,
                    summary,
                    description,
                    displayCategories,
                    blockAttributes,
                    enabled
            )
}
