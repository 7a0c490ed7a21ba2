/*
 * Drives the unenroll screen. On each attach it stores and shows the child's display name and
 * loads the device for assetId; if that load fails it returns to the root with an error state.
 * Until the device is present, more info and unenroll do nothing. A successful unenroll shows the
 * confirmation and posts a CFStateChangedEvent on the default EventBus, while a failure shows the
 * failed dialog with the device's emergency code. getPlatform picks the platform-specific texts
 * and routes.
 */
package com.fenlazo.cni.contentfiltering.screens.unenroll;

import android.text.TextUtils;

import com.c.a.a.e;
import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BaseView;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.events.CFStateChangedEvent;
import com.fenlazo.ring.gateway.model.Platform;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.z;

import javax.inject.Inject;

/**
 * Presenter
 *
 */
public class AppControlsUnenrollPresenterImpl extends RxPresenterImpl<AppControlsUnenrollContract.View> implements AppControlsUnenrollContract.Presenter {

    private final String assetId;
    private final String displayName;
    /**
     * Set from displayName during bindView and null until that stream delivers; onRemoveClicked
     * passes it on as it is.
     */
    String childName;
    /**
     * Null until the device load succeeds; the guards in onMoreInfoClicked and unenrollDevice rely
     * on that.
     */
    Device device;
    final UiStateHandler uiStateHandler;
    final ContentFilteringRouter contentFilteringRouter;
    private final ControlsDataManager controlsDataManager;
    private final DeviceManager deviceManager;

    @Inject
    public AppControlsUnenrollPresenterImpl(@Primitive String assetId,
                                            @Primitive String displayName,
                                            UiStateHandler uiStateHandler,
                                            DeviceManager deviceManager,
                                            ControlsDataManager controlsDataManager,
                                            ContentFilteringRouter contentFilteringRouter) {

        this.assetId = assetId;
        this.displayName = displayName;
        this.uiStateHandler = uiStateHandler;
        this.controlsDataManager = controlsDataManager;
        this.deviceManager = deviceManager;
        this.contentFilteringRouter = contentFilteringRouter;
    }

    @Override
    public void attachView(AppControlsUnenrollContract.View view) {
        // Both attachView and onViewAttached route into bindView, so each attach repeats the name
        // and device load.
        bindView((AppControlsUnenrollContract.View) view);
    }

    private void bindView(AppControlsUnenrollContract.View view) {
        super.onViewAttached(view);

        // The first consumer copies the name into childName for later dialogs, and the second
        // hands it to the view's body text.
        z.bk(displayName)
                .h(AndroidSchedulers.mainThread())
                .m(new Consumer<String>() {
                    @Override
                    public final void accept(String childNameparam) {
                        childName = childNameparam;
                    }
                })
                .h(new Consumer<String>() {
                    @Override
                    public final void accept(String childNameparam) {
                    ((AppControlsUnenrollContract.View) getView()).setChildNameText(childNameparam);
                    }
                });


        // Results are taken on the main thread and pass through composeLoading. Success stores the
        // device; failure pops the router to its root and shows the error through uiStateHandler.
        deviceManager.getDevice(assetId)
                .g(Schedulers.Hm())
                .f(AndroidSchedulers.mainThread())
                .a((io.reactivex.w<Device, Device>) uiStateHandler::composeLoading)
                .a(new Consumer<Device>() {
                    @Override
                    public final void accept(Device deviceParam) {
                        device = deviceParam;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    contentFilteringRouter.popToRoot();
                    uiStateHandler.displayErrorState(throwable);
                    }
                });
    }

    @Override
    public final void onViewAttached(AppControlsUnenrollContract.View view) {
        bindView((AppControlsUnenrollContract.View) view);
    }

    /**
     * Opens the remove prompt even before the device has loaded; the guard for that case sits in
     * unenrollDevice.
     */
    @Override
    public final void onRemoveClicked() {
        ((AppControlsUnenrollContract.View) getView()).showRemoveDialog(childName);
    }

    @Override
    public final void onMoreInfoClicked() {
        if (device == null) {
            return;
        }
        // Only an IOS platform picks UNENROLL_IOS; Android and every other value pick
        // UNENROLL_ANDROID.
        ContentFilteringRouter.MoreInfoType moreInfoType =
                (getPlatform() == Platform.IOS) ? ContentFilteringRouter.MoreInfoType.UNENROLL_IOS : ContentFilteringRouter.MoreInfoType.UNENROLL_ANDROID;
        contentFilteringRouter.showMoreInfo(moreInfoType);
    }

    @Override
    public final void unenrollDevice() {
        if (device == null) {
            return;
        }
        // Saves onboarding info with the device's group and asset ids. The result is observed on
        // the main thread, shown as loading through composeLoading and dropped once the presenter
        // reaches DEACTIVATED.
        controlsDataManager.saveOnboardingInfo(device.getGroupId(), device.getAssetId()).b(AndroidSchedulers.mainThread())
                .a(uiStateHandler::composeLoading)
                .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .a(new Action() {
                            @Override
                            public void run() {
                                uiStateHandler.displayLoadingState(false);
                                ((AppControlsUnenrollContract.View) getView()).showUnenrollConfirmation(childName, getPlatform());
                                EventBus.getDefault().post(new CFStateChangedEvent(true));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwableParam) {
                                ((AppControlsUnenrollContract.View) getView()).showUnenrollFailed(childName, device.getEmergencyCode(), getPlatform());
                            }
                        });

    }

    // Without a reported platform, a device with an emergency code is treated as Android, otherwise as iOS.
    Platform getPlatform() {
        // device must be non-null here. Every caller reaches this only after device was set,
        // including onConfirmationDismissed, since the confirmation appears only after a
        // successful unenroll.
        final Platform platform = this.device.getPlatform();
        // TextUtils.isEmpty treats null and "" alike. With no platform, a null code therefore
        // gives IOS and a code of "A1" gives ANDROID.
        return (device.getPlatform() == null) ? (TextUtils.isEmpty(
                this.device.getEmergencyCode())) ? Platform.IOS : Platform.ANDROID : platform;
    }

    @Override
    public final void onConfirmationDismissed() {
        contentFilteringRouter.showReactivate(getPlatform());
    }

}
