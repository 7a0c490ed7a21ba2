/*
 * Declares the search screen's contract: the presenter runs address searches and pushes matches to
 * the view, and list taps report the chosen Address through a listener.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import android.location.Address;

import com.fenlazo.locator.presentation.base.ConductorContract;

import java.util.List;

public interface SearchAddressContract {

    interface View extends ConductorContract.View {

        /**
         * Display list of addresses
         */
        void showAddresses(List<Address> addresses);
    }

    interface Presenter extends ConductorContract.Presenter<View> {

        /**
         * Search for address
         */
        void searchAddress(String address);

    }

    /**
     * Click event for address
     */
    interface OnAddressClickListener {

        void onAddressClick(Address address);

    }
}
