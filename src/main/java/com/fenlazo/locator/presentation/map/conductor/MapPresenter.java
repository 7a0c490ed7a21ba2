/*
 * Event-driven map presenter for the map screen that, on attach, runs the base attach logic and
 * then registers with addDisposable the result of MM on LocalDeviceLocationService's current
 * location stream.
 */
package com.fenlazo.locator.presentation.map.conductor;

import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import javax.inject.Inject;

public class MapPresenter extends EventBasedMapViewPresenter<MapContract.View> implements MapContract.Presenter {

    /**
     * Injected source of the device location stream used in onViewAttach.
     */
    private final LocalDeviceLocationService locationService;

    @Inject
    public MapPresenter(UserImageService userImageService,
                        ProfileImageGetter profileImageGetter,
                        LocalDeviceLocationService locationService) {
        super(userImageService, profileImageGetter);
        this.locationService = locationService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        addDisposable(locationService.getCurrentLocationStream().MM());
    }
}
