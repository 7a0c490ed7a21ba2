/*
 * Wraps onTileClickListener on RestrictionTileModel_ so a Kotlin lambda can be passed and the
 * model is returned for chaining.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model

import android.view.View

inline fun RestrictionTileModel_.onTileClick(crossinline block: (model: RestrictionTileModel_, view: View, tileInfo: RestrictionTileInfo) -> Unit): RestrictionTileModel_ {
    onTileClickListener { model, view, tileInfo -> block(model, view, tileInfo) }
    return this
}
