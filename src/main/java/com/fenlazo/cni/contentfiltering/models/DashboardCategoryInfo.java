/*
 * Fixed snapshot of one category's display data for a dashboard: the category, its category-level
 * restriction, and total and enabled restriction counts. All values are read once in the
 * constructor, so later changes to the source CategoryRestrictions are not reflected here.
 */
package com.fenlazo.cni.contentfiltering.models;

import java.util.Objects;

public class DashboardCategoryInfo {
    private final Restriction categoryRestriction;
    private final Category category;
    private final int totalRestrictions;
    private final int enabledRestrictions;

    public DashboardCategoryInfo(CategoryRestrictions categoryRestrictions) {
        // Throws NullPointerException on a null argument before any state is read.
        Objects.requireNonNull(categoryRestrictions);

        // Prepares the display restrictions on the argument itself, before the display getters
        // below read them.
        categoryRestrictions.populateDisplayRestrictions();

        category = categoryRestrictions.getCategory();
        categoryRestriction = categoryRestrictions.getDisplayCategoryRestriction();
        totalRestrictions = categoryRestrictions.getDisplayRestrictionsCount();
        enabledRestrictions = categoryRestrictions.getEnabledDisplayRestrictionsCount();

    }

    public Category getCategory() {
        return category;
    }

    public Restriction getCategoryRestriction() {
        return categoryRestriction;
    }

    public int getTotalRestrictionsCount() {
        return totalRestrictions;
    }

    public int getEnabledRestrictionsCount() {
        return enabledRestrictions;
    }

    @Override
    public String toString() {
        return "DashboardCategoryInfo{" +
                "name='" + category.getDisplayName() + '\'' +
                ", totalRestrictions=" + totalRestrictions +
                ", enabledRestrictions=" + enabledRestrictions +
                '}';
    }
}
