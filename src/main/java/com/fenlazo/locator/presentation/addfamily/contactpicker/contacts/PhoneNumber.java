/*
 * Holds one phone number read from the address book. The number is fixed at construction. The
 * normalized form, kind and label are package-private fields that code in this package fills in
 * afterwards, and public getters read them.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker.contacts;

import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * One phone number of a contact, with its kind and the custom label given to it.
 */
public class PhoneNumber {

    /**
     * The kinds of phone number the address book tells apart.
     */
    public enum Type {
        CUSTOM, HOME, MOBILE, WORK, FAX_WORK, FAX_HOME, PAGER, OTHER;

        /**
         * Example: Phone.TYPE_MOBILE gives MOBILE; any code not listed, Phone.TYPE_OTHER included,
         * gives OTHER.
         */
        static Type fromPhoneType(int type) {
            switch (type) {
                case Phone.TYPE_CUSTOM:
                    return CUSTOM;
                case Phone.TYPE_HOME:
                    return HOME;
                case Phone.TYPE_MOBILE:
                    return MOBILE;
                case Phone.TYPE_WORK:
                    return WORK;
                case Phone.TYPE_FAX_WORK:
                    return FAX_WORK;
                case Phone.TYPE_FAX_HOME:
                    return FAX_HOME;
                case Phone.TYPE_PAGER:
                    return PAGER;
                default:
                    return OTHER;
            }
        }
    }

    private final String number;
    /**
     * Stays null until set, so getNormalizedNumber may return null.
     */
    String normalizedNumber;
    /**
     * Starts as OTHER, so a number whose kind is never set is not taken for MOBILE by
     * getBestPhoneNumber.
     */
    Type type = Type.OTHER;
    String label;

    PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    /** The number in E.164 form, or null when the address book has not worked it out. */
    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public Type getType() {
        return type;
    }

    /** The custom label, or null when the number has none. */
    public String getLabel() {
        return label;
    }
}
