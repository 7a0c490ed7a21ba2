/*
 * Hands every controls operation to the injected ControlsNetworking and returns its reactive
 * result unchanged, so the class holds no state beyond that one reference. Settings reads,
 * onboarding reads, policy reads and settings writes go straight through. Saving onboarding info
 * is carried out as a settings write. The @Singleton scope lets one instance be shared per
 * component.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.ControlsOnboardingInfo;
import com.fenlazo.locator.data.entity.ControlsSettings;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.network.rest.ControlsNetworking;
import com.fenlazo.ring.gateway.model.PolicyInfo;

import io.reactivex.b_2;
import io.reactivex.m;
import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ControlsDataManagerImpl implements ControlsDataManager {

    private ControlsNetworking controlsNetworking;

    @Inject
    public ControlsDataManagerImpl(ControlsNetworking controlsNetworking) {
        this.controlsNetworking = controlsNetworking;
    }

    @Override
    public final z<List<ControlsSettings>> getSettings(String groupId) {
        return controlsNetworking.getSettings(groupId);
    }

    @Override
    public final m<ControlsOnboardingInfo> getOnboardingInfo(String groupId, String userId) {
        return controlsNetworking.getOnboardingInfo(groupId, userId);
    }

    @Override
    public final b_2 saveSettings(ControlsSettings controlsSettings) {
        return controlsNetworking.saveSettings(controlsSettings);
    }

    @Override
    public final b_2 saveOnboardingInfo(String groupId, String userId) {
        // Onboarding info is saved by sending a fresh ControlsSettings that carries only the group
        // and user ids. Every other field keeps the default ControlsSettings gives it. The write
        // goes through saveSettings, not a separate networking method.
        ControlsSettings controlsSettings = new ControlsSettings();
        controlsSettings.setGroupId(groupId);
        controlsSettings.setUserId(userId);

        return controlsNetworking.saveSettings(controlsSettings);
    }

    @Override
    public z<List<PolicyInfo>> getControlsPolicies() {
        return controlsNetworking.getControlsPolicies();
    }
}
