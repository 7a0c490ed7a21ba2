/*
 * Reads an asset file as UTF-8 text when called; an IOException from a missing file propagates out
 * of call.
 */
package com.fenlazo.locator.util

import android.content.Context
import java.util.concurrent.Callable

internal class AssetFileContentCallable(

        private val context: Context,
        private val filename: String

) : Callable<String> {

    //region ----- Callable implementation -----

    override fun call(): String {
        return context.readAssetFileContent(filename)
    }

    //endregion
}
