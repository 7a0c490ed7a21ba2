/*
 * Stores a device restriction policy as a Realm object and converts it to and from the
 * DeviceRestrictionPolicy DTO. Blocked package names are held as a RealmList of BlockedPackage
 * wrappers, which the getter and setter map to and from plain strings.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model

import com.fenlazo.contentfiltering.model.DeviceRestrictionPolicy

import io.realm.RealmList
import io.realm.RealmObject

open class RestrictionPolicy : RealmObject {

    var hash: String? = null
    var lockAppToPhone: Boolean = false
    private var blockedPackagesRepresentation: RealmList<BlockedPackage> = RealmList()

    var cameraDisabled: Boolean = false

    constructor()

    fun getBlockedPackages(): List<String> {
        return blockedPackagesRepresentation.map { it.packageName }
    }

    /**
     * Clears before adding, so the stored list ends up matching the given one in order, with any
     * duplicates kept.
     */
    fun setBlockedPackages(value: List<String>) {
        this.blockedPackagesRepresentation.clear()
        this.blockedPackagesRepresentation.addAll(value.map { BlockedPackage(it) })
    }

    /**
     * Unlike the DnsPolicy constructor, this one takes a non-null DTO and always copies all four
     * of its fields.
     */
    constructor(deviceRestrictionPolicy: DeviceRestrictionPolicy) : this() {
        hash = deviceRestrictionPolicy.hash
        lockAppToPhone = deviceRestrictionPolicy.lockAppToPhone
        cameraDisabled = deviceRestrictionPolicy.cameraDisabled
        setBlockedPackages(deviceRestrictionPolicy.blockedPackages)
    }

    fun toDto(): DeviceRestrictionPolicy {
        return DeviceRestrictionPolicy()
            .withLockAppToPhone(lockAppToPhone)
            .withBlockedPackages(getBlockedPackages())
            .withCameraDisabled(cameraDisabled)
            .withHash(hash)
    }

    /**
     * Prints the wrapper list itself rather than the package names that getBlockedPackages
     * returns.
     */
    override fun toString(): String {
        return "DeviceConfiguration{" +
                "hash=" + hash +
                ", lockAppToPhone=" + lockAppToPhone +
                ", blockedPackagesRepresentation=" + blockedPackagesRepresentation +
                ", cameraDisabled=" + cameraDisabled +
                '}'.toString()
    }

}
