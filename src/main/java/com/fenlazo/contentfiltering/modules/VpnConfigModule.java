package com.fenlazo.contentfiltering.modules;

import com.google.gson.Gson;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.DnsCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Module for storing the default VPN Configuration information.
 * This module includes the DNS servers and EDNS identifier used, as well as the VPN Notification configuration.
 */
public class VpnConfigModule extends FilteringModule {

    @Inject
    protected VpnConfigRepository vpnConfigRepository;

    @Inject
    protected LibPreferences libPreferences;

    @Inject
    protected DnsCache dnsCache;

    private String ednsIdentifier = null;
    private List<String> dnsServers = new ArrayList<>();
    private String profileName = null;

    private final int smallIcon;

    private final int titleRes;

    private final int descriptionRes;

    private final int keyRes;

    private int colorRes;

    private int ledColorRes;

    private int ledOnMillis;

    private int ledOffMillis;

    private int priorityRes;

    private final int sessionLabelRes;

    private final String blockedDomainCname;

    private final int channelIdRes;

    private final int channelTitleRes;

    private final int channelDescriptionRes;

    private final int channelGroupIdRes;

    private final int channelGroupNameRes;

    /**
     * Constructor for a VpnConfigModule.
     *
     * @param builder The builder used to create a VpnConfigModule
     */
    private VpnConfigModule(final Builder builder) {

        // Missing builder values leave the field defaults in place, so onComponentCreated sees a
        // null identifier or an empty list and falls back to the stored preferences.
        if (null != builder.ednsIdentifier) {
            this.ednsIdentifier = builder.ednsIdentifier;
        }

        if (null != builder.dnsServers) {
            this.dnsServers = builder.dnsServers;
        }

        this.profileName = builder.profileName;
        this.smallIcon = builder.smallIconRes;
        this.titleRes = builder.titleRes;
        this.descriptionRes = builder.descriptionRes;
        this.keyRes = builder.keyRes;
        this.colorRes = builder.colorRes;
        this.ledColorRes = builder.ledColorRes;
        this.ledOnMillis = builder.ledOnMillis;
        this.ledOffMillis = builder.ledOffMillis;
        this.priorityRes = builder.priorityRes;
        this.sessionLabelRes = builder.sessionLabelRes;
        this.blockedDomainCname = builder.blockedDomainCname;
        this.channelIdRes = builder.channelIdRes;
        this.channelTitleRes = builder.channelTitleRes;
        this.channelDescriptionRes = builder.channelDescriptionRes;
        this.channelGroupIdRes = builder.channelGroupIdRes;
        this.channelGroupNameRes = builder.channelGroupNameRes;
    }

    /**
     * Once the component is created, configuration details for EDNS and DNS servers will be configured,
     * as well as VPN configuration details.
     *
     * @param component The component which the module relies on.
     */

    @Override
    final protected void onComponentCreated(final FilteringModuleComponent component) {
        // Injection has to run first, because libPreferences and vpnConfigRepository stay null
        // until this call fills them.
        component.injectVpnConfigModule(this);

        //If configuration data for the DNS servers and EDNS is null, use the information that exists in the shared preferences layer.
        if (null == this.ednsIdentifier || null == this.dnsServers || this.dnsServers.isEmpty()) {
            // Both values are replaced together, so a builder identifier is dropped when the
            // server list is empty, and the reverse.
            this.ednsIdentifier = libPreferences.getEdnsIdentifier().get();
            this.dnsServers = libPreferences.getDnsServers().get();
        }

        vpnConfigRepository.configure(
                this.profileName,
                this.smallIcon,
                this.titleRes,
                this.descriptionRes,
                this.keyRes,
                this.colorRes,
                this.ledColorRes,
                this.ledOnMillis,
                this.ledOffMillis,
                this.priorityRes
        );
        vpnConfigRepository.configureSession(this.sessionLabelRes, this.blockedDomainCname);
        vpnConfigRepository.configureChannel(
                this.channelIdRes,
                this.channelTitleRes,
                this.channelDescriptionRes,
                this.channelGroupIdRes,
                this.channelGroupNameRes
        );
    }

    /**
     * Update the EDNS and DNS list information and reset the DnsCache.
     * If values are not empty, store them in shared preferences.
     *
     * @param identifier The EDNS identifier
     * @param dns        The new DNS information
     */
    public final void updateConfig(final String identifier, final List<String> dns) {
        // The fields take the arguments as given, including null or empty values; only the stored
        // copy below is guarded.
        this.ednsIdentifier = identifier;
        this.dnsServers = dns;
        // The cache is reset on every update, even one that is not stored, so lookups do not keep
        // using answers from the old servers.
        dnsCache.reset();

        //If EDNS and DNS values are set, save them in the shared preferences layer.
        if (null != this.ednsIdentifier && null != this.dnsServers && !this.dnsServers.isEmpty()) {
            libPreferences.getEdnsIdentifier().set(this.ednsIdentifier);
            libPreferences.getDnsServers().set(this.dnsServers);
        }
    }

    @Override
    public String toString() {
        // Gson serializes every non-static, non-transient field, including the injected
        // collaborators.
        return "[VpnConfigModule " + new Gson().toJson(this) + " ]";
    }

    /**
     * New builder for constructing a VpnConfigModule Object.
     *
     * @return The new builder objects
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder class, which will construct a new VpnConfigModule.
     */
    public static final class Builder {
        /**
         * These fields are public and set directly; any value left null falls back to the module's
         * own defaults.
         */
        public String ednsIdentifier;
        public List<String> dnsServers = new ArrayList<>();
        public String profileName = "";

        /**
         * -1 marks a value that was never set and is passed to configure unchanged.
         */
        public int keyRes = -1;
        public int smallIconRes = -1;
        public int titleRes = -1;
        public int descriptionRes = -1;

        public int colorRes = -1;

        public int ledColorRes = -1;

        public int ledOnMillis = -1;

        public int ledOffMillis = -1;

        public int priorityRes = -1;

        /**
         * The VPN session's label, the CNAME blocked domains resolve to, and the notification
         * channel and its group.
         */
        public int sessionLabelRes = -1;

        public String blockedDomainCname = "";

        public int channelIdRes = -1;

        public int channelTitleRes = -1;

        public int channelDescriptionRes = -1;

        public int channelGroupIdRes = -1;

        public int channelGroupNameRes = -1;

        private Builder() {
            //Nothing to initialize.
        }

        public VpnConfigModule build() {
            return new VpnConfigModule(this);
        }

    }
}
