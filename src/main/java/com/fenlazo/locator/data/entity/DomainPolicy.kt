/*
 * Stores one domain string and a policy type in Realm, keyed by a random UUID. The type is one of
 * the two companion strings, and it defaults to the block value when none is passed.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.UUID

@RealmClass
open class DomainPolicy(
        domain: String = "",
        domainType: String = BLOCK_DOMAIN) : Entity, RealmModel {

    companion object {
        /**
         * Exposed as static getters for Java callers.
         */
        @JvmStatic
        val WHITELIST_DOMAIN = "WHITELIST"
        @JvmStatic
        val BLOCK_DOMAIN = "BLOCK"
    }

    @PrimaryKey
    private var id: String


    @Required
    var domainType: String

    @Required
    var domain: String

    init {
        this.domain = domain
        this.domainType = domainType
        this.id = UUID.randomUUID().toString()
    }

    override fun getId() = this.id

    override fun setId(id: String): Entity {
        this.id = id
        return this
    }
}
