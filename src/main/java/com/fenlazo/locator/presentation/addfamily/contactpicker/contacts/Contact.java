/*
 * Models one address-book contact and the columns used to read it. Field lists the columns a query
 * can read, each with its data kind. InternalField adds the two columns that tell which contact a
 * row belongs to and which kind it holds. Both implement AbstractField, so cursor reading treats
 * them alike. A Contact collects the values of its rows in public fields, and the getBest methods
 * pick one value from them with fallbacks.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker.contacts;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact of the device's address book, merged from its rows in the ContactsContract data
 * table.
 */
public class Contact {

    /**
     * A column of the ContactsContract data table that a query reads.
     */
    public interface AbstractField {
        String getColumn();

        /** The data kind whose rows carry this column, or null when every row carries it. */
        String getMimeType();
    }

    /**
     * The fields a query can include or require.
     */
    public enum Field implements AbstractField {
        /**
         * A null mime type marks a column that every data row carries whatever its kind, as the
         * display name and the photo URI do.
         */
        DisplayName(ContactsContract.Data.DISPLAY_NAME, null),
        PhoneNumber(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
        PhoneNormalizedNumber(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
        PhoneType(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
        PhoneLabel(ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
        Email(ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
        EmailType(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
        EmailLabel(ContactsContract.CommonDataKinds.Email.LABEL, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
        PhotoUri(ContactsContract.Data.PHOTO_URI, null),
        EventStartDate(ContactsContract.CommonDataKinds.Event.START_DATE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE),
        EventType(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE),
        /**
         * Several fields share one data kind, as the four phone fields do, so a single phone row
         * supplies all of them.
         */
        EventLabel(ContactsContract.CommonDataKinds.Event.LABEL, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);

        private final String column;
        private final String mimeType;

        Field(String column, String mimeType) {
            this.column = column;
            this.mimeType = mimeType;
        }

        @Override
        public String getColumn() {
            return column;
        }

        @Override
        public String getMimeType() {
            return mimeType;
        }
    }

    /**
     * Columns every query reads, whatever fields it includes: they tell which contact a row
     * belongs to and which kind of data it holds.
     */
    public enum InternalField implements AbstractField {
        ContactId(ContactsContract.Data.CONTACT_ID),
        MimeType(ContactsContract.Data.MIMETYPE);

        private final String column;

        InternalField(String column) {
            this.column = column;
        }

        @Override
        public String getColumn() {
            return column;
        }

        @Override
        public String getMimeType() {
            // Both internal columns appear on every row, so neither names a data kind.
            return null;
        }
    }

    /**
     * displayName and photoUri start empty instead of null, and the getBest methods test them with
     * isEmpty.
     */
    public String displayName = "";
    /**
     * The lists are final and start empty, so their references never change and entries are added
     * in place.
     */
    public final List<PhoneNumber> phoneNumbers = new ArrayList<>();
    public final List<String> emails = new ArrayList<>();
    public String photoUri = "";
    public final List<String> events = new ArrayList<>();

    /**
     * The display name; without one, the first email address, then the first phone number.
     */
    public String getBestDisplayName() {
        if (!displayName.isEmpty()) {
            return displayName;
        }
        if (!emails.isEmpty()) {
            return emails.get(0);
        }
        PhoneNumber phoneNumber = getBestPhoneNumber();
        // Example: with no name, no emails and the numbers HOME "555" then MOBILE "777", the
        // result is "777"; with no numbers at all it is "".
        return phoneNumber != null && phoneNumber.getNumber() != null ? phoneNumber.getNumber() : "";
    }

    /**
     * The first mobile number; without one, the first number; null when the contact has none.
     */
    public PhoneNumber getBestPhoneNumber() {
        for (PhoneNumber phoneNumber : phoneNumbers) {
            if (phoneNumber.getType() == PhoneNumber.Type.MOBILE) {
                return phoneNumber;
            }
        }
        // Example: with the types HOME then WORK and no MOBILE, the loop finds nothing and the
        // HOME number at index 0 is returned.
        return phoneNumbers.isEmpty() ? null : phoneNumbers.get(0);
    }

    /**
     * The photo's URI, or null when the contact has no photo.
     */
    public String getBestPhotoUri() {
        // Turns the empty default into null, so callers test for a single absent value.
        return photoUri.isEmpty() ? null : photoUri;
    }
}
