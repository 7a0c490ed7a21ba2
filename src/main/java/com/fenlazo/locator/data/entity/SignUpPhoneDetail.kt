/*
 * Realm record of one phone in a sign-up result, with an mdn string and a nullable
 * network-locatable flag, under a random UUID key that setId may replace.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

@RealmClass
open class SignUpPhoneDetail : Entity, RealmModel {

    @PrimaryKey
    private var id: String


    var canBeNetworkLocatable: Boolean? = null

    var mdn: String? = null

    init {
        this.id = UUID.randomUUID().toString()
    }

    override fun getId() = this.id

    override fun setId(id: String): Entity {
        this.id = id
        return this
    }
}
