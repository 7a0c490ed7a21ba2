package com.fenlazo.util.ui;

import android.widget.EditText;

/**
 * Utillity methods for dealing with UI elements.  These methods typically won't
 * appear in other places.
 *
 */
public final class UIUtil {
	
	private UIUtil() {

	}

	/**
	 * Returns an edit box's number value. If the field doesn't contain a numeric
	 * value then the provided {@code defaultValue} will be returned.
	 * 
	 * @param editBox The edit box to read.
	 * @param defaultValue Value returned when the text is not an integer.
	 * @return The parsed value or {@code defaultValue}.
	 */
	public static int parseIntOrDefault(EditText editBox, int defaultValue) {
		try {
			// Empty text, spaces, decimals and values outside int range all throw here and return
			// defaultValue; e.g. "12.5" gives the default.
			return Integer.parseInt(editBox.getText().toString());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

}
