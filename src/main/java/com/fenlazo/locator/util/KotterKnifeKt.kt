/*
 * Lets a RecyclerView.ViewHolder declare views as delegated properties: bindView returns a Lazy
 * that searches itemView by id on first read and caches the view.
 */
@file:JvmName("KotterKnifeKt")

package com.fenlazo.locator.util

import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Returns Nothing, so it can sit on the right of an elvis; the message names the id and property.
 */
internal fun viewNotFound(id: Int, desc: KProperty<*>): Nothing = throw IllegalStateException(
        "View ID $id for '${desc.name}' not found.")

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        required(id, viewFinder)

private val RecyclerView.ViewHolder.viewFinder: RecyclerView.ViewHolder.(Int) -> View?
    get() = { itemView.findViewById(it) }

// Finds the view on first access; a missing view is an error
@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) =
        Lazy<T, V> { desc -> this.finder(id) as V? ?: viewNotFound(id, desc) }
