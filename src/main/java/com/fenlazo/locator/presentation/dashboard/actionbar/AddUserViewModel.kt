/*
 * Defines a fixed user entry named "Add User" whose image is decoded from the img_add drawable
 * resource when the entry is built.
 */
package com.fenlazo.locator.presentation.dashboard.actionbar

import android.content.Context
import android.graphics.BitmapFactory
import com.fenlazo.locator.R
import com.fenlazo.locator.data.entity.User

class AddUserViewModel(context: Context) : UserItemViewModel(
        User().setName("Add User"), BitmapFactory.decodeResource(context.resources, R.drawable.img_add))
