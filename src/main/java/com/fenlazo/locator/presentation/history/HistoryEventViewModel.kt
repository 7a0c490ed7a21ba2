/*
 * Describes one history event for display, with a title, a subtitle, a drawable icon and when it
 * was observed.
 */
package com.fenlazo.locator.presentation.history

import android.support.annotation.DrawableRes
import java.util.Date

data class HistoryEventViewModel(
        val title: String,
        val subtitle: String,
        @DrawableRes val icon: Int,
        val observedTime: Date): Comparable<HistoryEventViewModel> {

    /**
     * Sorts by observation time only, earliest first. Two events with the same time compare as 0
     * even when their data-class equality differs because of other fields.
     */
    override fun compareTo(other: HistoryEventViewModel): Int {
        return observedTime.compareTo(other.observedTime)
    }
}
