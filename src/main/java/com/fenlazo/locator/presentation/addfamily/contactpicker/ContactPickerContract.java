package com.fenlazo.locator.presentation.addfamily.contactpicker;

import com.fenlazo.locator.presentation.base.ConductorContract;

import java.util.List;

/**
 * Contact Picker contract.
 *
 */
public interface ContactPickerContract  {


    /** The contract of Contact Picker View */
    interface View extends ConductorContract.View {

        /** Displays model */
        void showContacts(List<SelectableContact> contacts);

        /** Shows the state with no contact selected */
        void showNoSelection();
        
        /** Shows number of selected contact */
        void showSelectedCount(int count);

        /** Asks for READ_CONTACTS permission */
        void requestPermission();

        /** To enter manual number screen */
        void showEnterManually();

        /** Shows that the READ_CONTACTS permission is missing */
        void showPermissionDenied();

        /** finish the activity*/
        void finish();

        /** show Error **/
        void showError(final Throwable e);
    }


    /** The contract of Contact Picker Presenter */
    interface Presenter extends OnContactClickListener, ConductorContract.Presenter<View> {
        
        /** Adds the selected contacts */
        void onInviteClicked();

        /** Asks for READ_CONTACTS permission */
        void onAllowPermissionClicked();

        /* Reloads contacts */
        void reloadContacts();
    }


    /**
     * Listener for contact checkbox click event in RecyclerView
     */
    interface OnContactClickListener {

        /**
         * Called when user selects or deselects a contact.
         * @param contact the contact
         */
        void onContactClicked(SelectableContact contact);
    }
}
