/*
 * Decides whether a SelectableContact matches a search query by looking at its best phone number
 * and its display name, for use as a filter over the full contact list. The query should already
 * be lowercased, as ContactListAdapter.filter does, because only the name side is lowercased here.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.telephony.PhoneNumberUtils;

import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.PhoneNumber;

import io.reactivex.functions.Predicate;

/**
 * Filtering predicate
 *
 */
final class ContactFilterPredicate implements Predicate<SelectableContact> {

    // Fields

    /** @see ContactListAdapter */
    private final ContactListAdapter adapter;

    /** The filter query  */
    private final String query;

    // Constructors

    ContactFilterPredicate(ContactListAdapter adapter, String query) {
        this.adapter = adapter;
        this.query = query;
    }

    // Overridden methods

    @Override
    public boolean test(SelectableContact obj) {
        String query = this.query;

        SelectableContact contact = obj;
        PhoneNumber bestPhoneNumber = contact.getContact().getBestPhoneNumber();
        String number = bestPhoneNumber != null ? bestPhoneNumber.getNumber() : "";
        number = PhoneNumberUtils.stripSeparators(number);
        String name = contact.getContact().getBestDisplayName();
        name = name.toLowerCase();

        String q = PhoneNumberUtils.stripSeparators(query);
        // A number match needs a non-empty stripped query. For example, "(555) 12" strips to
        // "55512", which is found in "+15551234". An empty query still passes every contact,
        // through name.contains("").
        return q.length() > 0 && number.contains(q) || name.contains(query);
    }

}
