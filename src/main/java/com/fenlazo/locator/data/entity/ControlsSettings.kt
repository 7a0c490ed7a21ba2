/*
 * Realm entity grouping controls settings: user and group IDs, a block-all-internet flag,
 * predefined policy IDs and embedded custom policies.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

/**
 * Entity for controls settings data.
 */
@RealmClass
open class ControlsSettings : Entity, RealmModel {
    /**
     * Return the entity's unique identifier.
     */
    @PrimaryKey
    private var id: String? = UUID.randomUUID().toString()

    /**
     * The ID starts as a random UUID, so each new instance has a key before setId.
     */
    override fun getId(): String? = id

    /**
     * Returns the base Entity type, so chained calls lose ControlsSettings members.
     */
    override fun setId(id: String): Entity {
        this.id = id

        return this
    }

    var userId: String = ""
    var groupId: String = ""
    var blockAllInternet: Boolean = false
    var predefinedPolicyIds: RealmList<String> = RealmList()
    var customPolicies: RealmList<CustomPolicy> = RealmList()
}
