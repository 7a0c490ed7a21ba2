/*
 * Realm record of a sign-up result, holding an access token, phone detail rows and a trial flag,
 * keyed by a random UUID.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.UUID

@RealmClass
open class SignUpInfo : Entity, RealmModel {

    @PrimaryKey
    private var id: String


    /**
     * Marked required, so the stored column rejects null even though the Kotlin type allows it.
     */
    @Required
    var accessToken: String? = null

    var phoneDetail: RealmList<SignUpPhoneDetail>? = null

    var trialAvailable: Boolean? = null

    init {
        this.id = UUID.randomUUID().toString()
    }

    override fun getId() = this.id

    override fun setId(id: String): Entity {
        this.id = id
        return this
    }
}
