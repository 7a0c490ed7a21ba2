package com.fenlazo.contentfiltering.accessibility.listeners;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The VPN's presentation as the VpnConfigModule configured it: the notification, its channel, the
 * session name, and the CNAME the DNS servers answer blocked domains with. Resource ids that were
 * never set (-1 or 0) read as empty text.
 */
@Singleton
public class VpnConfigRepository {

    private final Context context;

    private String profileName = "";
    private int smallIcon = -1;
    private int titleRes = -1;
    private int descriptionRes = -1;
    private int keyRes = -1;
    private int colorRes = -1;
    private int ledColorRes = -1;
    private int ledOnMillis = -1;
    private int ledOffMillis = -1;
    private int priorityRes = -1;

    private int sessionLabelRes = -1;
    private String blockedDomainCname = "";

    private int channelIdRes = -1;
    private int channelTitleRes = -1;
    private int channelDescriptionRes = -1;
    private int channelGroupIdRes = -1;
    private int channelGroupNameRes = -1;

    @Inject
    public VpnConfigRepository(Context context) {
        this.context = context;
    }

    public synchronized void configure(String profileName, int smallIcon, int titleRes, int descriptionRes, int keyRes,
                                       int colorRes, int ledColorRes, int ledOnMillis, int ledOffMillis, int priorityRes) {
        this.profileName = profileName != null ? profileName : "";
        this.smallIcon = smallIcon;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.keyRes = keyRes;
        this.colorRes = colorRes;
        this.ledColorRes = ledColorRes;
        this.ledOnMillis = ledOnMillis;
        this.ledOffMillis = ledOffMillis;
        this.priorityRes = priorityRes;
    }

    public synchronized void configureSession(int sessionLabelRes, String blockedDomainCname) {
        this.sessionLabelRes = sessionLabelRes;
        this.blockedDomainCname = blockedDomainCname != null ? blockedDomainCname : "";
    }

    public synchronized void configureChannel(int channelIdRes, int channelTitleRes, int channelDescriptionRes,
                                              int channelGroupIdRes, int channelGroupNameRes) {
        this.channelIdRes = channelIdRes;
        this.channelTitleRes = channelTitleRes;
        this.channelDescriptionRes = channelDescriptionRes;
        this.channelGroupIdRes = channelGroupIdRes;
        this.channelGroupNameRes = channelGroupNameRes;
    }

    public synchronized int getSmallIcon() {
        return smallIcon;
    }

    public synchronized String getTitle() {
        return text(titleRes);
    }

    public synchronized String getDescription() {
        return text(descriptionRes);
    }

    public synchronized String getSessionName() {
        return text(sessionLabelRes);
    }

    public synchronized String getBlockedDomainCname() {
        return blockedDomainCname;
    }

    public synchronized String getChannelId() {
        return text(channelIdRes);
    }

    public synchronized String getChannelTitle() {
        return text(channelTitleRes);
    }

    public synchronized String getChannelDescription() {
        return text(channelDescriptionRes);
    }

    public synchronized String getChannelGroupId() {
        return text(channelGroupIdRes);
    }

    public synchronized String getChannelGroupName() {
        return text(channelGroupNameRes);
    }

    private String text(int res) {
        return res > 0 ? context.getString(res) : "";
    }
}
