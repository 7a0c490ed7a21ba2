/*
 * Realm record of a publish and subscribe key pair under a random UUID key.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

@RealmClass
open class PubNubKeyInfo : Entity, RealmModel {

    @PrimaryKey
    private var id = UUID.randomUUID().toString()

    var publishKey: String? = null
        private set

    var subscribeKey: String? = null
        private set

    override fun getId(): String = this.id

    /**
     * Returns the concrete type, so chained calls keep access to the key getters.
     */
    override fun setId(id: String): PubNubKeyInfo {
        this.id = id
        return this
    }
}
