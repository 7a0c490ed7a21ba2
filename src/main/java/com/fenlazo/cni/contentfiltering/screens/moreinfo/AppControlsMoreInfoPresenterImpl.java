/*
 * Loads the text the more info screen needs when the view starts and passes it to the view along
 * with the stored MoreInfoType. For UNENROLL_ANDROID it asks DeviceManager for the device with
 * this asset id and takes its emergency code; every other type uses the display name. Both chains
 * are bound with bindUntilEvent(PresenterEvent.DEACTIVATED). Each routes its result, or a fallback
 * string on error, through displayInfo.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;

import io.reactivex.a.b.a_2;
import io.reactivex.z;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter that handles operations for the more info screen
 *
 */
public class AppControlsMoreInfoPresenterImpl extends RxPresenterImpl<AppControlsMoreInfoContract.View>
        implements AppControlsMoreInfoContract.Presenter {

    private final String assetId;
    private final String displayName;
    private final ContentFilteringRouter.MoreInfoType moreInfoType;
    private DeviceManager deviceManager;

    @Inject
    public AppControlsMoreInfoPresenterImpl(@Primitive String assetId,
                                            @Primitive String displayName,
                                            @Named("MORE_INFO_TYPE") ContentFilteringRouter.MoreInfoType moreInfoType,
                                            DeviceManager deviceManager) {
        this.displayName = displayName;
        this.moreInfoType = moreInfoType;
        this.assetId = assetId;
        this.deviceManager = deviceManager;
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();
        // Make request based on the type of unenroll
        switch (moreInfoType) {
            case UNENROLL_ANDROID:
                // The fetched device is passed through Device::getEmergencyCode; the error lambda
                // shows an empty code, so the screen still renders without one.
                deviceManager.getDevice(assetId)
                        .MX()
                        .e(io.reactivex.h.a_2.Hm())
                        .d(a_2.Ni())
                        .f(Device::getEmergencyCode)
                        .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                        .a(this::displayInfo, (e) -> displayInfo(""));

                break;

            // UNENROLL_IOS, TAMPER and any other type share one branch that shows the display
            // name; its error fallback is the literal "child".
            case UNENROLL_IOS:
            case TAMPER:
            default:
                z.bk(displayName)
                        .i(io.reactivex.h.a_2.Hm())
                        .h(a_2.Ni())
                        .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                        .a(this::displayInfo, (e) -> displayInfo("child"));
                break;
        }
    }

    /**
     * Despite the parameter name, this is the emergency code only for UNENROLL_ANDROID; for the
     * other types it is the display name or "child".
     */
    final void displayInfo(String emergencyCode) {
        getView().showMoreInfo(moreInfoType, emergencyCode);
    }
}
