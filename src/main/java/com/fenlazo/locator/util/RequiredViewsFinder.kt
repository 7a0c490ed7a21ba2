package com.fenlazo.locator.util

import android.view.View
import kotlin.reflect.KProperty

/**
 * Create a property for required array of views identified by `ids`. It is bound using the finder parameter.
 *
 * @param ids the ids of the views to find
 * @param finder the function to perform the finding
 */
internal class RequiredViewsFinder<in T>(
        private val ids: IntArray,
        private val finder: T.(Int) -> View?
) {

    /**
     * One view per id, in id order. The first missing id throws IllegalStateException naming that
     * id and the property.
     */
    operator fun invoke(thisRef: T, desc: KProperty<*>): List<View> {
        val views = ArrayList<View>()
        ids.forEach {
            views += thisRef.finder(it) ?: viewNotFound(it, desc)
        }
        return views
    }
}
