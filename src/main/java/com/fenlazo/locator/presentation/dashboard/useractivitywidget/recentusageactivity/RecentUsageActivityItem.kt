/*
 * Holds one usage share for display: a title, a percentage and a resource id, with one title
 * renamed.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget.recentusageactivity

data class RecentUsageActivityItem(
        private val _title: String,
        val percentage: Float,
        val resourceId: Int) {

    /**
     * Only the exact, case-sensitive title "MORE" becomes "OTHER". Other titles, such as "more",
     * pass through unchanged.
     */
    val title = if (_title == "MORE") "OTHER" else _title
}
