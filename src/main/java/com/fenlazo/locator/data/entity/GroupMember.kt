/*
 * Realm record of one group member, holding a user id and admin and managed flags, all nullable,
 * under a random UUID key that setId may replace.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

@RealmClass
open class GroupMember: Entity, RealmModel {

    @PrimaryKey
    private var id: String

    var userId: String? = null
    var admin: Boolean? = null
    var managed: Boolean? = null

    init {
        this.id = UUID.randomUUID().toString()
    }

    override fun getId() = this.id

    override fun setId(id: String): Entity {
        this.id = id
        return this
    }
}
