/*
 * Pairs a BroadcastReceiver subclass with an IntentFilter in one data class.
 */
package com.fenlazo.locator.bizlogic.receivers

import android.content.BroadcastReceiver
import android.content.IntentFilter

data class BroadcastReceiverInfo(val receiverClass: Class<out BroadcastReceiver>, val intentFilter: IntentFilter)
