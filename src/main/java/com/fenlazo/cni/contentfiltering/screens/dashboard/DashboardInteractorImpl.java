/*
 * Holds one child's identity and answers the dashboard's queries about it. The category list comes
 * from one reactive chain. It fetches the categories and feeds them to a CategoryIndexConsumer
 * that fills a map. It looks up each category id as this child's restrictions through
 * PoliciesInteractor, orders the results with a CategoryRestrictionsComparator built on the same
 * map, and wraps them as DashboardCategoryInfo. The pair flag lives in DataStore, keyed by
 * assetId. The child's name starts as the injected display name and can be replaced by
 * refreshChild.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.ring.gateway.model.ContentCategory;

import io.reactivex.ad;
import io.reactivex.h.a_2;
import io.reactivex.s;
import io.reactivex.z;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Dashboard data of one child: every filter category with the child's restrictions in it, in the
 * order the server lists the categories.
 */
public class DashboardInteractorImpl implements DashboardContract.Interactor {

    /**
     * Serves as the key for the pair flag, as the id for restriction lookups and as the value
     * passed to findUserByEmail.
     */
    private final String assetId;
    private final String categoryName;
    private final PoliciesInteractor policiesInteractor;
    private final CategoryManager categoryManager;
    private final UserFinderService userFinderService;
    private final DataStore dataStore;
    /**
     * The only field that changes after construction; refreshChild overwrites it.
     */
    private String childName;

    @Inject
    public DashboardInteractorImpl(@Primitive String assetId,
                                   @Primitive String displayName,
                                   @Primitive @Nullable String categoryName,
                                   PoliciesInteractor policiesInteractor,
                                   CategoryManager categoryManager,
                                   UserFinderService userFinderService,
                                   DataStore dataStore) {
        this.assetId = assetId;
        this.childName = displayName;
        this.categoryName = categoryName;
        this.policiesInteractor = policiesInteractor;
        this.categoryManager = categoryManager;
        this.userFinderService = userFinderService;
        this.dataStore = dataStore;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String getChildName() {
        return childName;
    }

    @Override
    public boolean isPairSuccessShown() {
        // Read-then-set: for a new asset, the first call finds false, stores the flag and returns
        // false, and every later call returns true.
        boolean shown = dataStore.isPairSuccessShown(assetId);
        if (!shown) {
            dataStore.setPairSuccessShown(assetId);
        }
        return shown;
    }

    @Override
    public s<List<DashboardCategoryInfo>> getDashboardCategoryInfos() {
        // The consumer and the comparator are both handed this same instance. A fresh map per call
        // keeps separate calls from mixing their entries.
        Map<String, Integer> indexes = new HashMap<>();
        z<List<ContentCategory>> categories = categoryManager.getCategories()
                .m(new PoliciesInteractor.CategoryIndexConsumer(indexes));
        return categories
                .c(new PoliciesInteractor.ListToObservableFunction())
                .l(new PoliciesInteractor.CategoryIdFunction())
                .j((io.reactivex.c.g<String, ad<CategoryRestrictions>>) categoryId -> policiesInteractor.getCategoryRestrictions(assetId, categoryId))
                .a(new PoliciesInteractor.CategoryRestrictionsComparator(indexes))
                .p(this::toCategoryInfos)
                .MN()
                .g(a_2.Hm());
    }

    /**
     * Keeps the input order one to one; an empty list gives an empty list.
     */
    private List<DashboardCategoryInfo> toCategoryInfos(List<CategoryRestrictions> categoryRestrictions) {
        List<DashboardCategoryInfo> infos = new java.util.ArrayList<>();
        for (CategoryRestrictions restrictions : categoryRestrictions) {
            infos.add(new DashboardCategoryInfo(restrictions));
        }
        return infos;
    }

    /**
     * Reads the child's name again from the family stored on the phone.
     */
    @Override
    public void refreshChild() {
        // childName changes only when this callback runs, so getChildName returns the previous
        // name until then.
        userFinderService.findUserByEmail(assetId)
                .e(a_2.Hm())
                .h((User user) -> childName = user.getDisplayName());
    }
}
