/*
 * Declares a read-only list of receiver class and IntentFilter pairs.
 */
package com.fenlazo.locator.bizlogic.receivers

interface ReceiversProvider {
    val receivers: List<BroadcastReceiverInfo>
}
