/*
 * Realm record of the user's ids, settings text and auth key.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Me : Entity, RealmModel {

    @PrimaryKey
    private var id: String

    var userId: String? = null
    var groupId: String? = null
    var clientSettings: String? = null
    var pubnubAuthKey: String? = null


    /**
     * Each instance gets the same fixed key, so the table can hold at most one row with it.
     */
    init {
        this.id = "me_id"
    }

    override fun getId() = this.id

    override fun setId(id: String): Entity {
        this.id = id
        return this
    }
}
