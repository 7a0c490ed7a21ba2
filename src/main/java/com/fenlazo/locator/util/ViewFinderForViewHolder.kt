/*
 * Searches the holder's itemView subtree for the id, returning null if no view matches.
 */
package com.fenlazo.locator.util

import android.support.v7.widget.RecyclerView
import android.view.View

internal object ViewFinderForViewHolder : (RecyclerView.ViewHolder, Int) -> View? {

    override operator fun invoke(holder: RecyclerView.ViewHolder, id: Int) = holder.itemView.findViewById<View>(id)
}
