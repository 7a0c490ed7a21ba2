/*
 * Serves the phone's contacts to the app from a static list of rows that tests fill. install
 * clears the list and registers the provider under the contacts authority. add writes one
 * structured-name row and, when a number is given, one mobile phone row, both under a new contact
 * id. query ignores the uri, selection and sort order: it copies every row, sorts the copy by
 * display name and returns only the requested columns. Writes through the provider are refused.
 */
package com.fenlazo.locator;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's address book: a ContactsContract provider whose data table holds the rows a test
 * adds, answering with the columns asked for, sorted by display name.
 */
public final class DeviceContacts extends ContentProvider {

    /**
     * Static, so rows added by a test are the ones the registered provider instance reads.
     */
    private static final List<Map<String, Object>> ROWS = new ArrayList<>();
    /**
     * install does not reset this, so contact ids keep rising across tests in the same run.
     */
    private static long nextContactId = 1;

    /** Installs the provider under the contacts authority, with an empty address book. */
    static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with a name and one mobile number, or none when mobile is null. */
    static void add(String name, String mobile) {
        // For example, the first add with a number makes contact 1 with a name row and a phone
        // row, and a second add with null makes contact 2 with a name row only.
        long contactId = nextContactId++;
        Map<String, Object> nameRow = row(contactId, name, StructuredName.CONTENT_ITEM_TYPE);
        nameRow.put(StructuredName.DISPLAY_NAME, name);
        ROWS.add(nameRow);
        if (mobile == null) {
            return;
        }
        Map<String, Object> phoneRow = row(contactId, name, Phone.CONTENT_ITEM_TYPE);
        phoneRow.put(Phone.NUMBER, mobile);
        phoneRow.put(Phone.TYPE, Phone.TYPE_MOBILE);
        ROWS.add(phoneRow);
    }

    /**
     * Every row carries the contact id, display name and mimetype, so each one can be sorted by
     * name and told apart by kind.
     */
    private static Map<String, Object> row(long contactId, String name, String mimeType) {
        Map<String, Object> row = new HashMap<>();
        row.put(ContactsContract.Data.CONTACT_ID, contactId);
        row.put(ContactsContract.Data.DISPLAY_NAME, name);
        row.put(ContactsContract.Data.MIMETYPE, mimeType);
        return row;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The sort works on a copy, so ROWS keeps its insertion order. List.sort is stable, so one
        // contact's name row stays ahead of its phone row. Because selection is ignored, every
        // query returns all rows of both kinds.
        List<Map<String, Object>> rows = new ArrayList<>(ROWS);
        rows.sort(Comparator.comparing(r -> (String) r.get(ContactsContract.Data.DISPLAY_NAME)));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A requested column that a row lacks comes out as null; for example, NUMBER on a
                // name row.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only: insert, delete and update all throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
