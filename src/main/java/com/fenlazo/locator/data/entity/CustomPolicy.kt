package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

/**
 * Entity for controls policy data.
 */
@RealmClass
open class CustomPolicy : Entity, RealmModel {
    /**
     * Return the entity's unique identifier.
     */
    @PrimaryKey
    private var id: String? = UUID.randomUUID().toString()

    override fun getId(): String? = id
    /**
     * Gets the domain for this custom policy. Whether this is a block list domain or a whitelist
     * domain, the domain name is stored in the same field.
     */
    val domain: String
        get() = blockDomain?.domain ?: whitelistDomain!!.domain

    override fun setId(id: String): Entity {
        this.id = id
        return this
    }

    var blockDomain: DomainPolicy? = null

    var whitelistDomain: DomainPolicy? = null

    /**
     * True when both policies have a block domain, or both have a whitelist domain; the domains
     * are not compared.
     */
    fun isSameCategory(policy: CustomPolicy) = blockDomain != null && policy.blockDomain != null ||
            whitelistDomain != null && policy.whitelistDomain != null
}
