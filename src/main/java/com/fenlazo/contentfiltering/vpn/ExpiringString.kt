package com.fenlazo.contentfiltering.vpn

/**
 * A string that expires after the given TTL in seconds.
 */
data class ExpiringString(val name: String, private val ttl: Long) {
    /**
     * Expiry is fixed at construction: a TTL of 300 seconds expires 300000 ms after the object is
     * created.
     */
    private val expiresAt: Long = System.currentTimeMillis() + ttl * 1000

    fun isExpired(): Boolean {
        // Strictly greater, so the string is still valid at exactly expiresAt.
        return System.currentTimeMillis() > expiresAt
    }
}
