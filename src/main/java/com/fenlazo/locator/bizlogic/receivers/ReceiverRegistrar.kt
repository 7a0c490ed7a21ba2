/*
 * Declares one operation that registers receivers using a supplied Context.
 */
package com.fenlazo.locator.bizlogic.receivers

import android.content.Context

interface ReceiverRegistrar {
    fun registerReceivers(context: Context)
}
