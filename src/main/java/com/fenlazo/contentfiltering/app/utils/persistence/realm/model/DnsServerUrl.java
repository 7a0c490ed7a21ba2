/*
 * Realm record that wraps a single DNS server URL string.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model;

import io.realm.RealmObject;

/**
 * Stores a DNS server URL.
 *
 */
public class DnsServerUrl extends RealmObject {
    /**
     * This is not a primary key, so several rows may hold the same URL.
     */
    private String dnsServerUrl;

    public DnsServerUrl() {
    }

    public DnsServerUrl(String dnsServerUrl) {
        this.dnsServerUrl = dnsServerUrl;
    }

    public String getDnsServerUrl() {
        return dnsServerUrl;
    }

    public void setDnsServerUrl(String dnsServerUrl) {
        this.dnsServerUrl = dnsServerUrl;
    }

    @Override
    public String toString() {
        return "DnsServerUrl{" +
                "dnsServerUrl='" + dnsServerUrl + '\'' +
                '}';
    }
}
