/*
 * String constants naming router transactions. RoutingFactory uses them to tag transactions, and
 * Navigator uses them to check which view is on the stack or attached. Each value must stay
 * distinct, because two equal strings would make two screens look the same to those checks.
 */
package com.fenlazo.contentfiltering.app.screens.routing;

/***
 * Controller routing tags.
 *
 */
public class RoutingTag {

    public static final String HOME = "home_view";

    public static final String PAIR_DEVICE = "pair_device_view";

    public static final String PAIR_DEVICE_TIP = "pair_device_tip_view";

    public static final String PAIRING_COMPLETE = "pairing_complete_view";

    public static final String MANUAL_VPN = "manual_vpn_view";

    public static final String MANUAL_DEVICE_ADMIN = "manual_device_admin_view";

    public static final String SPLASH = "splash_view";

    public static final String FORCED_UPGRADE = "forced_upgrade_view";

    public static final String REPAIR = "repair_view";

    private RoutingTag() {
    }
}
