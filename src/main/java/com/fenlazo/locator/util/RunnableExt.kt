/*
 * Queues the runnable to run later on the main thread's looper.
 */
@file:JvmName("RunnableExt")

package com.fenlazo.locator.util

import android.os.Handler
import android.os.Looper

fun Runnable.postToMainThread() {
    Handler(Looper.getMainLooper()).post(this)
}
