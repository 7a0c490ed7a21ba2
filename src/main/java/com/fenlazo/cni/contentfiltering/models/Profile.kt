/*
 * Profile stores a profile's identity, age and two lists of restrictions. Restrictions are kept as
 * RestrictionModel entries and converted with toDto on every read. Custom restrictions are stored
 * and returned as they are. Both setters clear the stored list first and then store the new list
 * sorted numerically by id.
 */
package com.fenlazo.cni.contentfiltering.models

import io.realm.dg
import io.realm.dk

open class Profile() : dk() {
    var id: String = ""
    var assetId: String = ""
    var name: String = ""
    var age: Int? = null
    private var restrictionsRepresentation: dg<RestrictionModel> = dg()
    private var customRestrictionsRepresentation: dg<CustomRestriction> = dg()

    /**
     * Each read builds a new list, so editing the returned list leaves the profile unchanged. The
     * getter never returns null.
     */
    var restrictions: List<Restriction>?
        get() = arrayListOf<Restriction>().apply { restrictionsRepresentation.forEach { add(it.toDto()) } }
        set(restrictions) {
            restrictionsRepresentation.clear()
            // Ids are compared as integers, so "10" and "2" are stored as "2", "10". Null ids sort
            // first, and a non-numeric id throws NumberFormatException.
            restrictions?.sortedBy { it.id?.toInt() }?.let {
                restrictionsRepresentation.addAll(it.map { RestrictionModel(it) })
            }
        }

    var customRestrictions: List<CustomRestriction>?
        get() = customRestrictionsRepresentation
        set(customRestrictions) {
            customRestrictionsRepresentation.clear()
            customRestrictions?.sortedBy { it.id.toInt() }?.let {
                customRestrictionsRepresentation.addAll(it)
            }
        }

    fun assetId(assetId: String): Profile {
        this.assetId = assetId
        return this
    }

    fun restrictions(restrictions: List<Restriction>?): Profile {

        // A null argument empties the list. A non-null one goes through the sorting setter.
        restrictions?.let { this.restrictions = it } ?: restrictionsRepresentation.clear()
        return this
    }

    /**
     * A profile with an empty id is treated as onboarding.
     */
    fun isOnboarding(): Boolean = id.isEmpty()

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + name.hashCode()
        // A null age adds 0 to the hash.
        result = 31 * result + (age ?: 0)
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        result = 31 * result + (customRestrictions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Profile

        if (id != other.id) return false
        if (assetId != other.assetId) return false
        if (name != other.name) return false
        if (age != other.age) return false
        if (restrictions != other.restrictions) return false
        if (customRestrictions != other.customRestrictions) return false

        return true
    }
}
