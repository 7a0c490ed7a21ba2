/*
 * Stores a device DNS policy as a Realm object and converts it to and from the DeviceDnsPolicy
 * DTO. Server URLs are held as a RealmList of DnsServerUrl wrappers, so the getter and setter
 * translate between plain strings and those wrappers.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model

import com.fenlazo.contentfiltering.model.DeviceDnsPolicy

import io.realm.RealmList
import io.realm.RealmObject

open class DnsPolicy : RealmObject {
    var hash: String = ""
    var ednsIdentifier: String? = null
    private lateinit var serverUrlsRepresentation: RealmList<DnsServerUrl>

    constructor() {
        this.serverUrlsRepresentation = RealmList()
    }

    fun getServerUrls() : List<String> = serverUrlsRepresentation.map { it.dnsServerUrl }

    /**
     * Replaces the list instead of merging into it: setting [a, b] on a policy that holds [c]
     * leaves [a, b].
     */
    fun setServerUrls(value: List<String>) {
        this.serverUrlsRepresentation.clear()
        this.serverUrlsRepresentation.addAll(value.map { DnsServerUrl(it) })
    }


    /**
     * A null DTO keeps the defaults: a blank hash, a null identifier and no servers.
     */
    constructor(deviceDnsPolicy: DeviceDnsPolicy?): this() {
        if(deviceDnsPolicy != null) {
            this.hash = deviceDnsPolicy.hash
            this.ednsIdentifier = deviceDnsPolicy.ednsIdentifier
            this.setServerUrls(deviceDnsPolicy.servers)
        }
    }

    fun toDto(): DeviceDnsPolicy {
        return DeviceDnsPolicy()
                .withEdnsIdentifier(ednsIdentifier)
                .withServers(this.getServerUrls())
                .withHash(hash)
    }

    override fun toString(): String {
        return "DnsPolicy{" +
                "hash=" + hash +
                ", ednsIdentifier=" + ednsIdentifier +
                ", serverUrls=" + this.getServerUrls() +
                "" + "}"
    }
}
