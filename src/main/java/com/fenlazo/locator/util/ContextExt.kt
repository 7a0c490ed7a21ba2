@file:JvmName("ContextExt")

package com.fenlazo.locator.util

import android.app.ActivityManager
import android.content.Context
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets

/**
 * Reads the content of the file on the asset directory.
 */
@Suppress("NestedBlockDepth")
fun Context.readAssetFileContent(filename: String): String {
    // use closes the asset stream even when reading or decoding throws.
    assets.open(filename).use { inputStream ->
        val out = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, inputStream.available()))
        inputStream.copyTo(out)
        // Bytes are decoded as UTF-8 whatever the platform default charset is.
        return String(out.toByteArray(), StandardCharsets.UTF_8)
    }
}

/**
 * Returns whether or not we are in application main process or not
 *
 * @return true if we are in main process, otherwise false
 */
fun Context.isMainProcess(): Boolean {
    val pid = android.os.Process.myPid()
    val activityManager: ActivityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // If the process list is null or lacks this pid, the name is empty and the process counts as
    // main.
    val processName = activityManager.runningAppProcesses
                              ?.firstOrNull { it.pid == pid }
                              ?.processName
                      ?: ""
    // Android names extra app processes with a ':' part, so a name without one is taken as the
    // main process.
    return !processName.contains(":")
}
