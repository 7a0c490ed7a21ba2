/*
 * Pairs a category with its restrictions and, when it is built, splits out a single
 * category-blocking restriction to show on its own, leaving the rest for listing and counting.
 */
package com.fenlazo.cni.contentfiltering.models

data class CategoryRestrictions(val category: Category,
                                val restrictions: List<Restriction>) {

    var displayCategoryRestriction: Restriction? = null
        private set
    var displayRestrictions: List<Restriction> = emptyList()
        private set

    /**
     * Runs after the property initializers above, so the computed values are not overwritten by
     * their defaults.
     */
    init {
        populateDisplayRestrictions()
    }

    // A restriction blocking by category is shown separately only when exactly one exists
    fun populateDisplayRestrictions() {
        var categoryRestriction: Restriction? = null
        var count = 0
        for (restriction in restrictions) {
            if (restriction.blockAttributes.map { it.blockType }.contains(BlockType.BLOCKLIST_CATEGORY)) {
                categoryRestriction = restriction
                count++
            }
            // A second match clears the pick and stops the loop: with A and C blocking by category
            // and B not, nothing is split out and all three stay in displayRestrictions.
            if (count > 1) {
                categoryRestriction = null
                break
            }
        }
        displayCategoryRestriction = if (count == 1) categoryRestriction else null
        displayRestrictions = restrictions.filter { it != displayCategoryRestriction }
    }

    val displayRestrictionsCount get() = displayRestrictions.size
    val enabledDisplayRestrictionsCount get() = displayRestrictions.count { it.enabled }

    fun deepCopy(): CategoryRestrictions {
        return CategoryRestrictions(category.copy(), restrictions.map { Restriction(it) }.toMutableList())
    }

}
