package com.fenlazo.locator.presentation.maintabs.home.family;

import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;

import java.util.List;

public interface FamilyListContract {
    /**
     * Implemented by the family list screen; the presenter drives it through these calls.
     */
    interface View extends ConductorContract.View {
        /**
         * Set the family members shown in the view.
         */
        void setMembers(List<FamilyMemberViewModel> messingMembers, String groupId, boolean shouldOrderToFit);

        /**
         * Update one family member.
         */
        void updateMember(FamilyMemberViewModel member, LocationStateEvent statusEvent, boolean updatedStatus);

        /**
         * Show empty status notice.
         */
        void showEmptyState();
    }

    /**
     * Presenter side of the family list screen, bound to a View via ConductorContract.
     */
    interface Presenter extends ConductorContract.Presenter<FamilyListContract.View>{
        /**
         * Loads the family list.
         */
        void loadFamilyList();

        /**
         * Called when a family member is clicked.
         */
        void onFamilyMemberClicked(FamilyMemberViewModel member);

        /**
         * Invoked when the user asks to invite more members.
         */
        void onInviteMembersClicked();

        /**
         * Called from the diagnostic dialog's confirm button.
         */
        void onLearnMoreAboutLocationSettingsClicked();
    }
}
