/*
 * Declares both sides of the family member screen. View lists what the presenter can ask the
 * screen to render: details with a profile bitmap, location state, a map position or centre, an
 * address and a place name. Presenter lists the click callbacks the screen reports back.
 */
package com.fenlazo.locator.presentation.maintabs.home.member;

import android.graphics.Bitmap;

import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberDetailsViewModel;

public interface FamilyMemberContract {

    interface View extends ConductorContract.View {
        void showDetails(FamilyMemberDetailsViewModel viewModel, Bitmap profileImage, boolean usePlaceName);

        void showLocationState(FamilyMemberDetailsViewModel viewModel, LocationStateEvent locationState, boolean useAddress);

        void showPosition(boolean animateMap, double latitude, double longitude);

        void setMapCenter(double latitude, double longitude);

        void showAddress(String address);

        void showPlaceName(String placeName);
    }

    /**
     * Extends the ConductorContract presenter typed to this View, so an implementation is bound to
     * this screen's View interface.
     */
    interface Presenter extends ConductorContract.Presenter<View> {

        void onLocateClicked();

        void onProfileClicked();

        void onHistoryClicked();

        void onDiagnosticClicked();

        void onRefreshClicked();
    }
}
