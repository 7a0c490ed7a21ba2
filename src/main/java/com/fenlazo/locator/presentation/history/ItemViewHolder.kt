/*
 * Holds the views of one history item row, which HistorySection binds: the icon, place text, time
 * text and the divider line below the icon.
 */
package com.fenlazo.locator.presentation.history

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenlazo.locator.R
import com.fenlazo.locator.util.bindView

class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val icon by bindView<ImageView>(R.id.history_icon)
    val place by bindView<TextView>(R.id.history_place)
    val time by bindView<TextView>(R.id.history_time)
    /**
     * This divider is the history_icon_line_bottom view, hidden for the section's last row.
     */
    val divider by bindView<View>(R.id.history_icon_line_bottom)
}
