/*
 * Hands out the family-management presenter and injects a ProfileImageGetter into family member
 * view holders.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import com.fenlazo.locator.dagger.annotations.ActivityScope;

@ActivityScope
public interface ManageFamilyInjector {

   ManageFamilyPresenter getPresenter();

   void inject(FamilyMemberViewHolder viewHolder);
}
