/*
 * Defines the calls between the family-management presenter and its view. The presenter also
 * serves as the row click listener, so the adapter can pass taps straight to it.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;

import java.util.List;

public interface ManageFamilyContract {

    /**
     * Add-member taps come from the list footer, and member taps come from each member row.
     */
    interface OnFamilyMemberClickedListener {

        void onAddFamilyMemberClicked();

        void onFamilyMemberClicked(FamilyMemberViewModel familyMember);
    }

    interface Presenter extends ConductorContract.Presenter<View>, OnFamilyMemberClickedListener {
    }

    interface View extends ConductorContract.View {

        void showFamilyMembers(List<FamilyMemberViewModel> members);

        void showEmptyState();

        void openAddFamily();

        void openEditFamilyMember(FamilyMemberViewModel familyMember);
    }
}
