/*
 * Helpers for view visibility and inflating dashboard list rows.
 */
@file:JvmName("ViewExtensionsKt")

package com.fenlazo.locator.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.locator.R

/**
 * When visible is false, the visibility argument applies; the defaults give INVISIBLE.
 */
fun View.setVisible(visible: Boolean = false, visibility: Int = View.INVISIBLE) {
    setVisibility(if (visible) View.VISIBLE else visibility)
}

/**
 * Takes layout params from this group without attaching the row.
 */
fun ViewGroup.inflateListItem(): View {
    return LayoutInflater.from(context).inflate(R.layout.list_item_dashboard, this, false)
}
