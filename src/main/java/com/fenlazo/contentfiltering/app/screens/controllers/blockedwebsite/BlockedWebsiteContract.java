/*
 * View contract for the blocked-website screen, which is handed the blocked URL.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite;

import com.c.a.a.e;

public class BlockedWebsiteContract {
    public interface View extends e {
        void setBlockedWebsiteUrl(final String url);
    }
}
