package com.fenlazo.contentfiltering.vpn

import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stores the IP addresses that have been resolved through DNS requests for domain names, together with the
 * TTL returned by the DNS server.
 */
@Singleton
class DnsCache @Inject internal constructor(vpnConfigRepository: VpnConfigRepository) {

    /**
     * The lookup of the blocked domain name is deferred until configure() first reads it, so
     * constructing the cache never touches the repository.
     */
    private val blockedDomainLazy = lazy { vpnConfigRepository.blockedDomainCname }
    private val blockedDomain: String by blockedDomainLazy
    @JvmField
    internal val blockedAddresses: HashSet<String> = HashSet()

    @JvmField
    internal val domainCache: HashMap<String, ExpiringString> = HashMap()
    @JvmField
    internal val expiringCache: HashMap<String, ExpiringString> = HashMap()

    fun configure() {
        Completable.fromAction(Action {
            resolveBlockedAddresses(blockedDomain)
        }).c(Schedulers.Hm()).subscribe({ }, { })
    }

    /**
     * Forgets every cached answer and the blocked addresses, then resolves the blocked domain
     * again; called when the DNS servers change.
     */
    @Synchronized
    fun reset() {
        domainCache.clear()
        expiringCache.clear()
        blockedAddresses.clear()
        configure()
    }

    /**
     * Answers cached before the tunnel came up did not pass through it, so they are dropped.
     */
    @Synchronized
    fun onVpnStarted() {
        domainCache.clear()
        expiringCache.clear()
        configure()
    }

    /**
     * Keys are stored without a trailing dot, so "example.com." and "example.com" map to the same
     * entry; a later put for the same domain replaces the earlier address.
     */
    fun putResolvedIp(domain: String, ip: String, ttlSeconds: Long) {
        val expiringString = ExpiringString(ip, ttlSeconds)
        domainCache.put(domain.stripTrailingDot(), expiringString)
    }

    // Resolves the blocked domain and remembers all of its addresses.
    private fun resolveBlockedAddresses(host: String) {
        // Throws if the host cannot be resolved; configure() subscribes with an empty error
        // handler, so blockedAddresses then simply stays empty.
        val resolvedAddresses = InetAddress.getAllByName(host).map { it.hostAddress }
        blockedAddresses.addAll(resolvedAddresses)
    }

    companion object {
        // We need to strip the dots from the end of the domain;
        // www.facebook.com. -> www.facebook.com
        fun String.stripTrailingDot(): String {
            var copy = this
            if (this.endsWith(".")) {
                copy = this.substring(0..copy.length - 2)
            }

            return copy
        }

        // Returns the host of the given URL, or the URL itself if no host can be parsed.
        fun extractHost(url: String): String {
            var host: String? = null
            try {
                host = URI(url).host
                if (host == null) {
                    host = URI("http://$url").host
                }
            } catch (ignored: URISyntaxException) {
            }

            // Input that fails both parses, including a syntax error on the first attempt, falls
            // back to the unchanged string.
            if (host == null) {
                host = url
            }

            return host
        }
    }
}
