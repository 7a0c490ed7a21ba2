/*
 * Contract for controls data. It covers the policy list and onboarding info per group and user,
 * which can be read and saved. It also covers settings per group, which are listed together and
 * saved one at a time.
 */
package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.ControlsOnboardingInfo;
import com.fenlazo.locator.data.entity.ControlsSettings;
import com.fenlazo.ring.gateway.model.PolicyInfo;

import io.reactivex.b_2;
import io.reactivex.m;
import io.reactivex.z;

import java.util.List;

public interface ControlsDataManager {
    z<List<PolicyInfo>> getControlsPolicies();

    m<ControlsOnboardingInfo> getOnboardingInfo(String groupId,
                                                String userId);

    b_2 saveOnboardingInfo(String groupId,
                           String userId);

    z<List<ControlsSettings>> getSettings(String groupId);

    b_2 saveSettings(ControlsSettings settings);
}
