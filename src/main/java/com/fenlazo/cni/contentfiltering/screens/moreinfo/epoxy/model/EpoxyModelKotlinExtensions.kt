/*
 * Lets ReactionTileModel_ take its tile click listener as a lambda and returns the model for
 * chaining.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model

inline fun ReactionTileModel_.onTileClick(crossinline block: (model: ReactionTileModel_, infoModel: ReactionTileInfo) -> Unit): ReactionTileModel_ {
    onTileClickListener { model, infoModel -> block(model, infoModel) }
    return this
}
