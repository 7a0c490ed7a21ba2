/*
 * Declares the repair screen's view contract by reusing the accessibility pairing view contract.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin

import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityContract

class RepairContract {
    interface View : AccessibilityContract.View
}
