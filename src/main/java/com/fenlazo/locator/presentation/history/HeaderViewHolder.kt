/*
 * Holds the title TextView of a history list header, which HistorySection fills with the day
 * label.
 */
package com.fenlazo.locator.presentation.history

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fenlazo.locator.R
import com.fenlazo.locator.util.bindView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title by bindView<TextView>(R.id.history_list_header_title)
}
