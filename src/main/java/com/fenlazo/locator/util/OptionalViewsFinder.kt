package com.fenlazo.locator.util

import android.view.View
import kotlin.reflect.KProperty

/**
 * Create a property for an optional array of views identified by `ids`. It is bound using the finder
 * parameter. Any views that are not present in the view tree will be null.
 *
 * @param ids the ids of the views to find
 * @param finder the function to perform the finding
 */
internal class OptionalViewsFinder<in T>(
        private val ids: IntArray,
        private val finder: T.(Int) -> View?
) {

    /**
     * Ids are looked up in order and missing views are dropped. The result can be shorter than
     * ids, so its indices need not match. Empty ids give an empty list.
     */
    operator fun invoke(thisRef: T, desc: KProperty<*>): List<View?> {
        val views = ArrayList<View?>()
        ids.forEach {
            views += thisRef.finder(it)
        }
        return views.filterNotNull()
    }
}
