/*
 * Describes one read of the device's contacts data. buildSelection turns the included fields into
 * a SQL selection over the provider's data rows, grouped by data kind. fillContact folds one
 * cursor row at a time into a Contact. A contact is spread over several rows, one per data item,
 * so callers call fillContact once per row for the same Contact. That Contact then gathers phone
 * numbers, emails and events, and keeps the first non-null name and photo it sees.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker.contacts;

import android.content.Context;
import android.database.DatabaseUtils;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What to read from the device's contacts: the fields to read and the fields a contact must have to
 * be kept.
 */
public class Query {

    public final Context context;

    /** Fields read from the provider; all fields unless narrowed. */
    public final Set<Contact.AbstractField> includedFields = new LinkedHashSet<>(Arrays.asList(Contact.Field.values()));

    /** Fields a contact must have to be returned. */
    public final Set<Contact.Field> requiredFields = EnumSet.noneOf(Contact.Field.class);

    /**
     * Package-private, so queries are only created from within this package; context is set once
     * here and never replaced.
     */
    Query(Context context) {
        this.context = context;
    }

    /**
     * The rows of the data kinds that carry the included fields. The values are the provider's
     * data kind constants, quoted into the selection.
     */
    public String buildSelection() {
        // A LinkedHashSet drops duplicate kinds, so several fields of one kind (phone number,
        // type, label) add a single entry. Example: if the included fields are the display name
        // and three phone fields, the set holds just two kinds, name and phone.
        Set<String> mimeTypes = new LinkedHashSet<>();
        for (Contact.AbstractField field : includedFields) {
            // Fields carried by every row (name, photo) come with the rows of any kind: the rows
            // that hold only them are the name rows.
            mimeTypes.add(field.getMimeType() != null ? field.getMimeType()
                    : ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        }
        List<String> quoted = new ArrayList<>();
        for (String mimeType : mimeTypes) {
            // Each kind is escaped and wrapped in single quotes so it can be inlined directly into
            // the SQL text.
            quoted.add(DatabaseUtils.sqlEscapeString(mimeType));
        }
        // The result is the MIMETYPE column followed by IN and the comma-separated quoted kinds;
        // no selection arguments are needed because the values are already inlined.
        return ContactsContract.Data.MIMETYPE + " IN (" + android.text.TextUtils.join(",", quoted) + ")";
    }

    /**
     * Adds what the current row holds to the contact.
     */
    public static void fillContact(Contact contact, CursorHelper helper) {
        // Name and photo are read from every row whatever its kind, and only the first non-null
        // value is kept because later rows skip the copy once the field is non-empty.
        // contact.displayName and contact.photoUri must already be non-null strings, or isEmpty
        // throws.
        String displayName = helper.getString(Contact.Field.DisplayName);
        if (displayName != null && contact.displayName.isEmpty()) {
            contact.displayName = displayName;
        }
        String photoUri = helper.getString(Contact.Field.PhotoUri);
        if (photoUri != null && contact.photoUri.isEmpty()) {
            contact.photoUri = photoUri;
        }
        // The row's kind decides which detail it adds; rows of any other kind, such as the name
        // rows, contribute nothing beyond name and photo.
        String mimeType = helper.getMimeType();
        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String number = helper.getString(Contact.Field.PhoneNumber);
            if (number != null) {
                PhoneNumber phoneNumber = new PhoneNumber(number);
                // The normalized number and label may come back null and are stored as they are;
                // the type is only mapped when its column gives a value.
                phoneNumber.normalizedNumber = helper.getString(Contact.Field.PhoneNormalizedNumber);
                Integer type = helper.getInt(Contact.Field.PhoneType);
                if (type != null) {
                    phoneNumber.type = PhoneNumber.Type.fromPhoneType(type);
                }
                phoneNumber.label = helper.getString(Contact.Field.PhoneLabel);
                contact.phoneNumbers.add(phoneNumber);
            }
        } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String address = helper.getString(Contact.Field.Email);
            if (address != null) {
                contact.emails.add(address);
            }
        } else if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String startDate = helper.getString(Contact.Field.EventStartDate);
            if (startDate != null) {
                contact.events.add(startDate);
            }
        }
    }
}
