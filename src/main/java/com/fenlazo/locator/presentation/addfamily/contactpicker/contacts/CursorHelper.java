/*
 * Reads typed values from the cursor's current row, by the column each AbstractField names. A
 * missing or empty column comes back as null, so callers can tell absence from zero or from an
 * empty string. It never moves the cursor; the caller positions it.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker.contacts;

import android.database.Cursor;

/**
 * Reads the columns of the current row of a ContactsContract data cursor.
 */
public class CursorHelper {

    private final Cursor cursor;

    public CursorHelper(Cursor cursor) {
        this.cursor = cursor;
    }

    public Long getContactId() {
        return getLong(Contact.InternalField.ContactId);
    }

    public String getMimeType() {
        return getString(Contact.InternalField.MimeType);
    }

    /** The column's text, or null when the row leaves it empty or the query did not read it. */
    public String getString(Contact.AbstractField field) {
        // getColumnIndex gives -1 when the query did not select the column, and the index test
        // catches that before any read.
        int index = cursor.getColumnIndex(field.getColumn());
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** The column's number, or null when the row leaves it empty or the query did not read it. */
    public Integer getInt(Contact.AbstractField field) {
        int index = cursor.getColumnIndex(field.getColumn());
        // isNull is checked first because what getInt returns for a null column depends on the
        // cursor, and it could look like a stored 0.
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private Long getLong(Contact.AbstractField field) {
        int index = cursor.getColumnIndex(field.getColumn());
        return index < 0 || cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
