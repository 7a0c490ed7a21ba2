/*
 * Function that turns a list of ControlsOnboardingStepInfo into new ContentCategory objects,
 * copying title to displayName, the icon id, description to shortDescription and the category id,
 * then returns z.bk of that list.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.data.entity.ControlsOnboardingStepInfo;
import com.fenlazo.ring.gateway.model.ContentCategory;

import io.reactivex.functions.Function;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

final class CategoryManager$$Lambda$5 implements Function {
    private final CategoryManager categoryManager;

    CategoryManager$$Lambda$5(CategoryManager categoryManager) {
        this.categoryManager = categoryManager;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        List arrayList = new ArrayList<>();
        // Elements are cast to ControlsOnboardingStepInfo; an entry of another type throws
        // ClassCastException, and an empty input yields an empty list.
        for (ControlsOnboardingStepInfo controlsOnboardingStepInfo : (List<ControlsOnboardingStepInfo>) list) {
            (new Object[1])[0] = controlsOnboardingStepInfo;
            arrayList.add(new ContentCategory().displayName(controlsOnboardingStepInfo.getTitle()).cloudinaryIconId(controlsOnboardingStepInfo.getCloudinaryIconId()).shortDescription(controlsOnboardingStepInfo.getDescription()).id(controlsOnboardingStepInfo.getCategoryId()));
        }
        return z.bk(arrayList);
    }
}
