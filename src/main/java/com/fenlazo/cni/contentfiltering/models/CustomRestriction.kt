/*
 * Stores a user-defined restriction in Realm, keeping platforms as enum names in ordinal order and
 * block attributes sorted by type.
 */
package com.fenlazo.cni.contentfiltering.models

import com.fenlazo.ring.gateway.model.Platform
import io.realm.RealmList
import io.realm.RealmObject

open class CustomRestriction : RealmObject() {
    var id: String = ""
    var name: String = ""
    private var supportedPlatformsRepresentation: RealmList<String> = RealmList()
    private var blockedAttributesRepresentations: RealmList<BlockAttribute> = RealmList()

    var supportedPlatforms: List<Platform>
        get() = supportedPlatformsRepresentation.map { Platform.valueOf(it) }
        set(value) {
            supportedPlatformsRepresentation.clear()
            supportedPlatformsRepresentation.addAll(value.sortedBy { it.ordinal }.map { it.name })
        }

    var blockedAttributes: List<BlockAttribute>
        get() = blockedAttributesRepresentations
        set(value) {
            blockedAttributesRepresentations.clear()
            // Each attribute is copied into a new BlockAttribute and sorted by the enum order of
            // blockType, so the stored list does not hold the caller's objects.
            blockedAttributesRepresentations.addAll(value.sortedBy { it.blockType }.map { BlockAttribute(it) })
        }
}
