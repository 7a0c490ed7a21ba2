/*
 * Holds one dashboard category. Given a CategoryView, it fills in the title, icon and click
 * listener, plus a status line chosen from the category restriction and the counts of enabled and
 * total restrictions. The constructor passes the category id to s, so categoryInfo and its
 * category must be non-null or construction fails with a NullPointerException.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.CategoryView;
import com.fenlazo.locator.R;

public class CategoryModel extends n {
    View.OnClickListener onClickListener;

    DashboardCategoryInfo categoryInfo;

    public CategoryModel(DashboardCategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
        s(categoryInfo.getCategory().getId());
    }

    @Override
    public final void F(final Object object) {
        CategoryView categoryView = (CategoryView) object;
        categoryView.setCategoryTitle(categoryInfo.getCategory().getDisplayName());

        Restriction categoryRestriction = categoryInfo.getCategoryRestriction();
        // A null restriction makes both flags true; otherwise exactly one of them holds, depending
        // on getEnabled.
        boolean isAllowAll = (categoryRestriction != null && categoryRestriction.getEnabled()) || categoryRestriction == null;
        boolean isBlockAll = (categoryRestriction != null && !categoryRestriction.getEnabled()) || categoryRestriction == null;

        int blockedWebsites = categoryInfo.getEnabledRestrictionsCount();
        int totalWebsites = categoryInfo.getTotalRestrictionsCount();

        String statusText;
        Context context = categoryView.getContext();

        // Branches are checked in order: null restriction with 0 enabled gives cf_not_blocked;
        // enabled with 10 of 10, or 0 of 0, gives cf_all_blocked; enabled with 7 of 10 gives
        // cf_all_but_blocked with 3; disabled with 4 enabled gives cf_num_blocked with 4.
        if (isBlockAll && blockedWebsites == 0) {
            // Only this branch passes false to setStatusColor; every other branch passes true.
            categoryView.setStatusColor(false);
            statusText = context.getString(R.string.cf_not_blocked);
        } else if (isAllowAll && blockedWebsites == totalWebsites) {
            categoryView.setStatusColor(true);
            statusText = context.getString(R.string.cf_all_blocked);
        } else if (categoryRestriction != null && categoryRestriction.getEnabled()) {
            categoryView.setStatusColor(true);
            statusText = context.getString(R.string.cf_all_but_blocked, totalWebsites - blockedWebsites);
        } else {
            categoryView.setStatusColor(true);
            statusText = context.getString(R.string.cf_num_blocked, blockedWebsites);
        }

        categoryView.setBlockedStatus(statusText);

        categoryView.setCategoryImage(categoryInfo.getCategory().getIconUrl());
        categoryView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_dashboard_category_model;
    }
}
