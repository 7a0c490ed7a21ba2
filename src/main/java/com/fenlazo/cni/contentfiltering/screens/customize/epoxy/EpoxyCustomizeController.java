/*
 * Builds the rows of a restriction-customizing list from one CategoryRestrictions value. The rows
 * are a header, a summary row only when the data has a category-level restriction, one content row
 * per display restriction, and then a footer. buildModels first fills the header subtitle and
 * colour through updateHeaderSubtitle. It then configures the header, summary and footer instances
 * held in the package-private fields and adds a fresh content model for each restriction. Every
 * user action is forwarded to the AdapterCallbacks given at construction, and no data is changed
 * here, so rows change only when buildModels runs again with new data.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeContentModel_;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeFooterModel_;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeHeaderModel_;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeSummaryModel_;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeContentView;
import com.fenlazo.locator.R;

public class EpoxyCustomizeController extends TypedEpoxyController<CategoryRestrictions> {
    /**
     * Rows placed before the first content row: 2 with header and summary, or the next constant's
     * 1 with the header alone; used to turn a dropdown row index into a restriction index.
     */
    private static final int CONTENT_START_INDEX = 2;
    private static final int CONTEXT_START_INDEX_NO_SUMMARY = 1;

    private final Context context;
    private final AdapterCallbacks callbacks;
    private final boolean showBackButton;

    /**
     * EpoxyCustomizeController_EpoxyHelper.resetAutoModels puts fresh instances here and throws if
     * this class reassigns them, so only configure them.
     */
    BlockCustomizeHeaderModel_ header;
    BlockCustomizeSummaryModel_ summary;
    BlockCustomizeFooterModel_ footer;

    /**
     * showBackButton is stored once and applied to the header on every build.
     */
    public EpoxyCustomizeController(Context context, AdapterCallbacks callbacks, boolean showBackButton) {
        this.context = context;
        this.callbacks = callbacks;
        this.showBackButton = showBackButton;
    }

    @Override
    protected void buildModels(CategoryRestrictions data) {
        // content rows follow the header and, when shown, the summary
        int contentStartIndex = CONTENT_START_INDEX;
        // data, its display restriction list and its category must be non-null, or the build
        // throws NullPointerException here or below.
        int restrictionsCount = data.getDisplayRestrictions().size();

        // Writes subtitle and colour onto the same header instance before the chain below ends in
        // b(this).
        updateHeaderSubtitle(context, data);

        header
                .setImageUrl(data.getCategory().getIconUrl())
                .setTitle(data.getCategory().getDisplayName())
                .setBackNavigation(showBackButton)
                .setBackNavigationListener(v -> callbacks.onBackClicked())
                .b(this);

        // A non-null category restriction is what makes the summary row appear; its enabled flag
        // drives the summary switch and its absence shifts the content offset.
        boolean categoryRestrictionSelectionState = data.getDisplayCategoryRestriction() != null;

        if (categoryRestrictionSelectionState) {
            // setShowCustomize is true only when there is at least one display restriction to
            // customize.
            summary
                    .setTitle(data.getDisplayCategoryRestriction().getName())
                    .setSubtitle(data.getDisplayCategoryRestriction().getSummary())
                    .setSelected(data.getDisplayCategoryRestriction().getEnabled())
                    .setSwitchListener((buttonView, isChecked) -> callbacks.onCategorySwitchChanged(isChecked))
                    .setMoreInfoListener(v -> callbacks.onSummaryClicked())
                    .setShowCustomize(!data.getDisplayRestrictions().isEmpty())
                    .b(this);
        } else {
            // The summary is not configured, so content rows start right after the header.
            contentStartIndex = CONTEXT_START_INDEX_NO_SUMMARY;
        }

        for (int i = 0; i < restrictionsCount; i++) {
            Restriction restriction = data.getDisplayRestrictions().get(i);

            // Effectively final copies let the lambdas capture them. The switch callback gets the
            // plain list index i, while the dropdown callback subtracts the row offset: with a
            // summary shown, a listener index of 4 becomes restriction 2.
            int contentStartIndexFinal = contentStartIndex;
            int position = i;
            add(new BlockCustomizeContentModel_(restriction)
                    .setSelected(restriction.getEnabled())
                    .setMoreInfoOpened(restriction.getMoreInfoOpened())
                    .setDropdownListener((model, parentView, clickedView, index) ->
                            callbacks.onDropdownClicked(parentView, index - contentStartIndexFinal))
                    .setSwitchListener((buttonView, isChecked) -> callbacks.onRestrictionSwitchChanged(isChecked, position)));
        }

        // handle footer view
        Restriction categoryRestriction = data.getDisplayCategoryRestriction();
        // The footer tolerates a missing category restriction: category becomes null and
        // allBlocked false.
        String displayCategory = categoryRestriction != null ? categoryRestriction.getName() : null;
        boolean categoryBlocked = categoryRestriction != null && categoryRestriction.getEnabled();
        // The click listener captures categoryBlocked as computed in this build and reports the
        // category's getName, not the display name shown in the header title.
        footer
                .setAllBlocked(categoryBlocked)
                .setCategory(displayCategory)
                .setHasBlockables(restrictionsCount > 0)
                .setListener((model, parentView, clickedView, position) -> callbacks.onCategoryBlockToggled(categoryBlocked, data.getCategory().getName()))
                .b(this);
    }

    /**
     * Picks subtitle text and colour from the category restriction and the enabled/total counts.
     * The branches are tested in order, so with no category restriction and 0 of 0 restrictions
     * enabled, the first branch wins rather than "all blocked".
     */
    private void updateHeaderSubtitle(Context context, CategoryRestrictions restrictions) {
        Restriction categoryRestriction = restrictions.getDisplayCategoryRestriction();
        boolean categoryRestrictionSelected = categoryRestriction != null && categoryRestriction.getEnabled();
        boolean categoryRestrictionSelectedOrMissing = (categoryRestriction != null && categoryRestriction.getEnabled()) || categoryRestriction == null;
        boolean categoryRestrictionDeselected = (categoryRestriction != null && !categoryRestriction.getEnabled()) || categoryRestriction == null;
        int enabledDisplayRestrictions = restrictions.getEnabledDisplayRestrictionsCount();
        int totalDisplayRestrictions = restrictions.getDisplayRestrictionsCount();
        // Nothing is blocked when the category restriction is off or absent and no restriction is
        // enabled; this is the only branch that sets the unblocked colour.
        if (categoryRestrictionDeselected && enabledDisplayRestrictions == 0) {
            header.setSubtitle(context.getString(R.string.cf_not_blocked));
            header.setBlockColor(false);
        } else if (categoryRestrictionSelectedOrMissing && enabledDisplayRestrictions == totalDisplayRestrictions) {
            header.setSubtitle(context.getString(R.string.cf_all_blocked));
            header.setBlockColor(true);
        } else if (categoryRestrictionSelected) {
            header.setSubtitle(context.getString(R.string.cf_all_but_blocked,
                    totalDisplayRestrictions - enabledDisplayRestrictions));
            header.setBlockColor(true);
        } else {
            header.setSubtitle(context.getString(R.string.cf_num_blocked, enabledDisplayRestrictions));
            header.setBlockColor(true);
        }
    }

    /**
     * Receives every user action from the rows; the implementation decides how the data changes.
     */
    public interface AdapterCallbacks {
        /**
         * index is already offset by the header/summary rows, unlike position in
         * onRestrictionSwitchChanged, which is the list index as is.
         */
        void onDropdownClicked(BlockCustomizeContentView clickedView, int index);

        void onCategorySwitchChanged(boolean checked);

        void onRestrictionSwitchChanged(boolean checked, int position);

        /**
         * categoryBlocked is the state from the build that created the footer, not the state after
         * the toggle.
         */
        void onCategoryBlockToggled(boolean categoryBlocked, String category);

        void onSummaryClicked();

        void onBackClicked();
    }
}
