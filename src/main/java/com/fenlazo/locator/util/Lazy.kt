package com.fenlazo.locator.util

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
* Find the view lazily for holder, fragment, dialog, or activity.
*/
internal class Lazy<in T, out V>(
        private val initializer: T.(KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

    /**
     * Sentinel distinct from null, so a null result is cached too and never recomputed.
     */
    private object EMPTY

    private var value: Any? = EMPTY

    /**
     * Caches the first initializer result, so later reads return that value without calling the
     * initializer again.
     */
    override operator fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = thisRef.initializer(property)
        }

        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
