package com.fenlazo.contentfiltering.modules;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;

import javax.inject.Inject;

/**
 * Implementation of the module responsible for disabling / enabling the camera.
 */
public class CameraModule extends FilteringModule {

    @Inject
    protected DevicePolicyManager devicePolicyManager;

    /**
     * Filled only at attach, and the policy calls use it, so they need the module attached.
     */
    private ComponentName deviceAdminComponent;
    private Boolean pendingCameraEnabled;

    public CameraModule() {
    }

    /**
     * The builder's boolean is autoboxed, so a builder-made module always has a pending state. The
     * no-arg constructor leaves it null, which leaves the camera policy untouched.
     */
    public CameraModule(Builder builder) {
        this.pendingCameraEnabled = builder.cameraEnabled;
    }

    @Override
    protected final void onComponentCreated(FilteringModuleComponent component) {
        component.injectCameraModule(this);
        deviceAdminComponent = component.getComponentNameGenerator().getDeviceAdminComponent();
        // Applied once at attach, then cleared, so a later attach does not reapply it.
        if (pendingCameraEnabled != null) {
            setCameraEnabled(pendingCameraEnabled);
            pendingCameraEnabled = null;
        }
    }

    private boolean isDeviceAdminEnabled() {
        return devicePolicyManager.isAdminActive(deviceAdminComponent);
    }

    /**
     * Call this method to know the current state of the device camera.
     *
     * @return true if this hardware feature is enabled, false otherwise.
     */
    public boolean isCameraEnabled() {
        // Reports enabled when this app is not an active admin, or when the policy read throws
        // SecurityException.
        boolean cameraEnabled = true;
        if (isDeviceAdminEnabled()) {
            try {
                cameraEnabled = !devicePolicyManager.getCameraDisabled(deviceAdminComponent);
            } catch (SecurityException e) {
            }
        }
        return cameraEnabled;
    }

    /**
     * Call this method to have the ability to enable or disable the camera on the device.
     *
     * @param isEnabled true to enable the camera, false to disable it.
     * @return isEnabled once applied, otherwise the current camera state.
     */
    public final boolean setCameraEnabled(boolean isEnabled) {
        // Starts from the current state, so the result stays that state when there is no admin or
        // the policy call throws. After a successful call it returns isEnabled.
        boolean success = isCameraEnabled();
        if (isDeviceAdminEnabled()) {
            try {
                devicePolicyManager.setCameraDisabled(deviceAdminComponent, !isEnabled);
                success = isEnabled;
            } catch (SecurityException e) {

            }
        }
        return success;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder object to create module on configuration stage.
     */
    public static final class Builder {

        /**
         * Flag signalling to enable the camera on the device. Not enabled by default.
         */
        public boolean cameraEnabled = false;

        private Builder() {}
    }
}
