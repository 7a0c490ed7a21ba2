/*
 * Builds the dashboard's list from a list of category entries. Each build first gives the
 * block-websites model a click listener that calls the callbacks, then adds one category model per
 * entry; clicking that model reports the entry's category id. All click handling goes to the
 * AdapterCallbacks given at construction. The header, blockWebsites and filters fields are not
 * assigned in this class; the companion helper fills them in.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.BlockWebsitesModel_;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.CategoryModel_;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.FiltersModel_;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.HeaderModel_;

import java.util.List;

public class DashboardEpoxyController extends TypedEpoxyController<List<DashboardCategoryInfo>> {
    /**
     * Null until the helper assigns a fresh model; the helper throws if any of these three fields
     * is found holding a model other than the one it last stored.
     */
    HeaderModel_ header;

    BlockWebsitesModel_ blockWebsites;

    FiltersModel_ filters;

    private final AdapterCallbacks callbacks;

    private final CharSequence childName;

    private final Context context;

    public DashboardEpoxyController(final Context context,
                                    final AdapterCallbacks callbacks, CharSequence childName) {
        super();
        this.callbacks = callbacks;
        this.childName = childName;
        this.context = context;
    }

    @Override
    protected void buildModels(final List<DashboardCategoryInfo> categories) {
        // blockWebsites must already hold a model at this point, because this class never assigns
        // it and the call would otherwise fail on null.
        blockWebsites.onClickListener(v -> callbacks.onBlockWebsitesClicked()).b(this);

        // A null or empty list still leaves the block-websites entry; for example, three
        // categories give that entry plus three category models.
        if (categories != null && !categories.isEmpty()) {
            for (final DashboardCategoryInfo category : categories) {
                // The lambda captures this loop's category, so each row reports its own id when
                // clicked.
                add(new CategoryModel_(category).onClickListener(l -> callbacks.onCategoryClicked(category.getCategory().getId())));
            }
        }
    }

    /**
     * Callbacks needed by the adapter
     */
    public interface AdapterCallbacks {
        void onCategoryClicked(String categoryId);

        void onBlockWebsitesClicked();
    }
}
