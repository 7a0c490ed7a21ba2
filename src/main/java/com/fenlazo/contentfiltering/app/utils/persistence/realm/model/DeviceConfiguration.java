/*
 * Realm record that holds the device's restriction policy, DNS policy and config hash as a single
 * row, converting to and from the DeviceConfig DTO. The constructor that takes a DeviceConfig
 * wraps each nested policy in its Realm counterpart, and toDto unwraps them the same way.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model;

import com.fenlazo.contentfiltering.model.DeviceConfig;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Device configuration bean for storing the device configuration
 * including restriction and DNS policies.
 * The id is always 1.
 *
 */
public class DeviceConfiguration extends RealmObject {
    /**
     * Both constructors set id to 1, so every instance has the same primary key and Realm can hold
     * only one such row.
     */
    @PrimaryKey
    private int id;
    private RestrictionPolicy restrictionPolicy;
    private DnsPolicy dnsPolicy;
    private String configHash;

    public DeviceConfiguration() {
        this.id = 1;
    }

    public DeviceConfiguration(DeviceConfig deviceConfig) {
        this.id = 1;
        // Reads straight from deviceConfig, so passing a null deviceConfig throws
        // NullPointerException here.
        this.restrictionPolicy = new RestrictionPolicy(deviceConfig.getRestrictionPolicy());
        this.dnsPolicy = new DnsPolicy(deviceConfig.getDnsPolicy());
        this.configHash = deviceConfig.getConfigHash();
    }

    public RestrictionPolicy getRestrictionPolicy() {
        return restrictionPolicy;
    }

    public void setRestrictionPolicy(RestrictionPolicy restrictionPolicy) {
        this.restrictionPolicy = restrictionPolicy;
    }

    public DnsPolicy getDnsPolicy() {
        return dnsPolicy;
    }

    public void setDnsPolicy(DnsPolicy dnsPolicy) {
        this.dnsPolicy = dnsPolicy;
    }

    public String getConfigHash() {
        return configHash;
    }

    public void setConfigHash(String configHash) {
        this.configHash = configHash;
    }

    public DeviceConfig toDto() {
        DeviceConfig deviceConfig = new DeviceConfig();
        // Needs both policies to be set. An instance made by the no-argument constructor, with no
        // setters called, throws NullPointerException on this line.
        deviceConfig.dnsPolicy = getDnsPolicy().toDto();
        deviceConfig.restrictionPolicy = getRestrictionPolicy().toDto();
        deviceConfig.configHash = getConfigHash();
        return deviceConfig;
    }

    @Override
    public String toString() {
        return "DeviceConfiguration{" +
                ", restrictionPolicy=" + restrictionPolicy +
                ", dnsPolicy=" + dnsPolicy +
                ", configHash=" + configHash +
                '}';
    }
}
