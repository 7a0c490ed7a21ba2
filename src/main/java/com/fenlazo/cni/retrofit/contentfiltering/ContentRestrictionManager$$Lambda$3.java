/*
 * Function that converts a PolicyInfo into an enabled Restriction, copying its id, name, summary
 * and long description, and its category ids as display categories.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.BlockAttribute;
import com.fenlazo.cni.contentfiltering.models.BlockType;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.ring.gateway.model.PolicyInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ContentRestrictionManager$$Lambda$3 implements Function {
    private final ContentRestrictionManager contentRestrictionManager;

    public ContentRestrictionManager$$Lambda$3(ContentRestrictionManager contentRestrictionManager) {
        this.contentRestrictionManager = contentRestrictionManager;
    }

    @Override
    public final Object apply(Object obj) {
        PolicyInfo policyInfo = (PolicyInfo) obj;
        Restriction restriction = new Restriction();
        restriction.setId(policyInfo.getId());
        List<String> categoryIds = policyInfo.getCategoryIds();
        // Category policies get one BLOCKLIST_CATEGORY block attribute added; others get none from
        // this step.
        if (policyInfo.getIsCategoryPolicy()) {
            BlockAttribute blockAttribute = new BlockAttribute();
            blockAttribute.setBlockType(BlockType.BLOCKLIST_CATEGORY);
            restriction.getBlockAttributes().add(blockAttribute);
        }
        // A null id list becomes an empty list, so display categories are never set to null.
        if (categoryIds == null) {
            categoryIds = new ArrayList<>();
        }
        restriction.setDisplayCategories(categoryIds);
        restriction.setName(policyInfo.getName());
        restriction.setSummary(policyInfo.getSummary());
        restriction.setDescription(policyInfo.getLongDescription());
        // Every converted policy is marked enabled, regardless of any field of the PolicyInfo.
        restriction.enabled(true);
        return restriction;
    }
}
