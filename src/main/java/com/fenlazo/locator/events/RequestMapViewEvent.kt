/*
 * Carries a FamilyMemberViewModel rather than a User, though the property is named user.
 */
package com.fenlazo.locator.events

import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel

data class RequestMapViewEvent(val user: FamilyMemberViewModel) {}
