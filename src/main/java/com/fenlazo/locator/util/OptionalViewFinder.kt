package com.fenlazo.locator.util

import android.view.View
import kotlin.reflect.KProperty

/**
 * Create a property for an optional view identified by `id`. It is bound using the finder parameter.
 * The property can be null.
 *
 * @param finder the function to perform the finding
 * @param id the id of the views to find
 */
internal class OptionalViewFinder<in T>(
        private val finder: T.(Int) -> View?,
        private val id: Int
) {

    /**
     * Looks the view up again on every call and caches nothing. Gives null when the id is absent.
     */
    operator fun invoke(thisRef: T, desc: KProperty<*>) = thisRef.finder(id)
}
