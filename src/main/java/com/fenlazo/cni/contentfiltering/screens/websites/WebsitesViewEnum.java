/*
 * Pairs the two website lists, blocked and trusted, with a type string and three string resource
 * ids (title, subtitle and an alternate subtitle). Callers read these through the getters instead
 * of switching on the constant.
 */
package com.fenlazo.cni.contentfiltering.screens.websites;

import com.fenlazo.locator.R;

public enum  WebsitesViewEnum {
    /**
     * "Block" and "Trust" are plain strings, not resource ids, so they are never localised.
     */
    BLOCKED("Block", R.string.cf_blocked_websites_title, R.string.cf_blocked_websites_subtitle, R.string.cf_blocked_websites_subtitle_null),
    TRUSTED("Trust", R.string.cf_trusted_websites_title, R.string.cf_trusted_websites_subtitle, R.string.cf_trusted_websites_subtitle_null);

    private final String type;
    private final int title;
    private final int subtitle;
    private final int nullSubtitle;

    WebsitesViewEnum(String type, int title, int subtitle, int nullSubtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.nullSubtitle = nullSubtitle;
    }

    public final String getType() {
        return type;
    }

    public final int getTitle() {
        return title;
    }

    public final int getSubtitle() {
        return subtitle;
    }

    public final int getNullSubtitle() {
        return nullSubtitle;
    }
}
