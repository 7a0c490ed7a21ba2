/*
 * Holds a content category for display and converts it to and from the gateway's ContentCategory,
 * filling fields the gateway lacks from shared sources or leaving them null.
 */
package com.fenlazo.cni.contentfiltering.models

import com.fenlazo.ring.gateway.model.ContentCategory

data class Category(val id: String,
               val name: String? = null,
               val summary: String? = null,
               val description: String? = null,
               val displayName: String,
               val onboardingDisplayName: String? = null,
               val onboardingDescription: String? = null,
               val onboardingCloudId: String? = null,
               val onboardingIconUrl: String? = null,
               val iconCloudId: String? = null,
               var iconUrl: String? = null) {

    /**
     * Each gateway field feeds several properties: displayName fills three, shortDescription fills
     * three and cloudinaryIconId fills three, while onboardingIconUrl stays null.
     */
    constructor(dto: ContentCategory) : this(id = dto.id,
            name = dto.displayName,
            summary = dto.shortDescription,
            description = dto.shortDescription,
            displayName = dto.displayName,
            onboardingDisplayName = dto.displayName,
            onboardingDescription = dto.shortDescription,
            onboardingCloudId = dto.cloudinaryIconId,
            iconCloudId = dto.cloudinaryIconId,
            iconUrl = dto.cloudinaryIconId)

    fun toDto(): ContentCategory {
        // Only id, displayName, description and iconUrl are sent back, so changes to the other
        // fields are dropped on conversion.
        val category: ContentCategory = ContentCategory()
                .id(this.id)
                .displayName(this.displayName)
                .shortDescription(this.description)
                .cloudinaryIconId(this.iconUrl)
        return category
    }

}
