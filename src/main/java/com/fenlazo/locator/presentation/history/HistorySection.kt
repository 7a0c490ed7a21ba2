/*
 * Represents one time group of history events as a section with a header layout and an item
 * layout. The header shows Today, Yesterday or a formatted date derived from the section's time.
 * Each item row shows one event and a divider. Sections sort by their time value.
 */
package com.fenlazo.locator.presentation.history

import android.support.v7.widget.RecyclerView
import android.view.View
import com.fenlazo.locator.R
import com.fenlazo.locator.util.setVisible
import io.a.a.a.c
import io.reactivex.e.b
import org.joda.time.b_2
import org.joda.time.format.DateTimeFormat

class HistorySection(val time: Long, val items: List<HistoryEventViewModel>): c(R.layout.list_header_history, R.layout.list_item_history),
        Comparable<HistorySection> {

    /**
     * Takes the group key as the section time. A null key throws through !!.
     */
    constructor(groupedObservable: b<Long, HistoryEventViewModel>, items: List<HistoryEventViewModel>):
            this(groupedObservable.key!!, items)

    override fun bC(view: View): RecyclerView.ViewHolder = HeaderViewHolder(view)

    override fun bD(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun E(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderViewHolder) {
            val title = holder.title
            val context = holder.itemView.context
            val observedTime = b_2(time)
            val today = b_2.SG().SI()
            // One day before the start of today
            val yesterday = today.bg(today.eoS.Sn().e(today.eoP, -1))

            // The Today string wins when the first check against today passes. The Yesterday
            // string is used for the same check against yesterday. Anything else is printed like
            // "Tuesday, March 5" in the default locale.
            val titleText = when {
                observedTime.d(today) -> context.getString(R.string.today)
                observedTime.d(yesterday) -> context.getString(R.string.yesterday)
                else -> DateTimeFormat.forPattern("EEEE, MMMM d").print(observedTime)
            }
            title.text = titleText
        }
    }

    /**
     * Holders that are not ItemViewHolder are ignored. The position indexes straight into items.
     */
    override fun d(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemViewHolder)?.let { itemHolder ->
            items[position].run {
                itemHolder.place.text = this.title
                itemHolder.time.text = this.subtitle
                itemHolder.icon.setImageResource(this.icon)
            }
            // With three items, only position 2 hides its divider (GONE), so no line trails the
            // last row.
            itemHolder.divider.setVisible(!isLast(position), View.GONE)
        }
    }

    override fun getContentItemsTotal(): Int = items.size

    fun isLast(position: Int) = position == items.size - 1

    /**
     * Sorts ascending by the raw time value, so earlier sections come first.
     */
    override fun compareTo(other: HistorySection): Int {
        return time.compareTo(other.time)
    }
}
