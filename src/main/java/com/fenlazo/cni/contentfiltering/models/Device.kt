/*
 * Device holds one managed device's fields and converts to and from the gateway ManagedDevice: the
 * secondary constructor copies in and toDto copies back out. Platform and status are kept as enum
 * names in private string fields, and public typed properties parse them on every read. equals and
 * hashCode use the same fields and ignore name and emergencyCode.
 */
package com.fenlazo.cni.contentfiltering.models

import com.fenlazo.ring.gateway.model.DeviceStatus
import com.fenlazo.ring.gateway.model.ManagedDevice
import com.fenlazo.ring.gateway.model.Platform
import io.realm.dk

open class Device() : dk() {
    var assetId: String = ""

    var id: String = ""

    var name: String = ""

    var groupId: String = ""

    var emergencyCode: String? = null

    /**
     * The default is NEW's name, so reading status before any assignment still parses. A string
     * that is not a DeviceStatus constant name makes the getter throw IllegalArgumentException.
     */
    private var deviceStatusRepresentation: String = DeviceStatus.NEW.toString()

    /**
     * A null representation reads as null. Any non-null string goes through Platform.valueOf,
     * which throws on an unknown name.
     */
    var platform: Platform?
        get() = platformRepresentation?.let { Platform.valueOf(it) }
        set(platform) {
            platformRepresentation = platform?.toString()
        }
    private var platformRepresentation: String? = null

    var status: DeviceStatus
        get() = DeviceStatus.valueOf(deviceStatusRepresentation)
        set(status) {
            deviceStatusRepresentation = status.toString()
        }

    /**
     * userId goes into assetId and removeAppCode into emergencyCode. name is not set here, so it
     * stays empty.
     */
    constructor(managedDevice: ManagedDevice) : this() {
        this.apply {
            id = managedDevice.id
            groupId = managedDevice.groupId
            assetId = managedDevice.userId
            platform = managedDevice.platform
            status = managedDevice.status
            emergencyCode = managedDevice.removeAppCode
        }
    }

    /**
     * The outgoing id is filled from id and userId from assetId, so a Device built from a
     * ManagedDevice and converted back keeps both values.
     */
    fun toDto(): ManagedDevice {
        return ManagedDevice()
                .removeAppCode(emergencyCode)
                .groupId(groupId)
                .platform(platform)
                .status(status)
                .id(id)
                .userId(assetId)
    }

    /**
     * The fields match those compared in equals, so equal devices always hash alike.
     */
    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (platformRepresentation?.hashCode() ?: 0)
        result = 31 * result + deviceStatusRepresentation.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Device

        if (assetId != other.assetId) return false
        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (status != other.status) return false
        if (platformRepresentation != other.platformRepresentation) return false
        return deviceStatusRepresentation == other.deviceStatusRepresentation
    }

}
