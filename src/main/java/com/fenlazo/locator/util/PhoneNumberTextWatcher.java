package com.fenlazo.locator.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * TextWatcher that will help provide phone number pattern (xxx-xxx-xxxx) to an edittext
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    /**
     * The mask length caps input through a LengthFilter. afterTextChanged rewrites the text so
     * dashes sit where the mask has them.
     */
    private final EditText editText;
    /**
     * Starts true and is false while afterTextChanged edits the text. The nested callbacks from
     * those edits skip reformatting unless the text is one character long.
     */
    private boolean selfChanging = true;
    private int previousLength = 0;
    private String mask = "xxx-xxx-xxxx";


    public PhoneNumberTextWatcher(EditText _editText) {
        editText = _editText;
        setPhoneFilter(editText.getText());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Compared afterwards against the new length to tell deletions and pastes from typing.
        previousLength = s.length();
    }

    /**
     * phone filter to block if the maxLength dont exceed when applying certain region codes
     * for phone numbers. Basically allowing more time for users to edit a phone number including
     * regional codes.
     *
     * @param editable
     */
    private void setPhoneFilter(CharSequence editable) {
        final InputFilter[] filters = new InputFilter[1];

        // A leading 1 selects the 14-character mask. Anything else, empty text included, gets the
        // 12-character one. The filter is replaced on every change, so the cap follows the first
        // character.
        if (editable != null && editable.toString().startsWith("1")) {
            mask = "x-xxx-xxx-xxxx";
        } else {
            mask = "xxx-xxx-xxxx";
        }

        filters[0] = new InputFilter.LengthFilter(mask.length());

        editText.setFilters(filters);
    }

    @Override
    public void afterTextChanged(Editable s) {
        setPhoneFilter(s);

        boolean didRemove = false;
        // Text longer than the mask is cut at the end, and reformatting is skipped for this call.
        if (mask.length() < s.length()) {
            // added extra characters, delete extra
            s.delete(mask.length(), s.length());
            editText.setSelection(editText.length());
            didRemove = true;
        }

        if (!didRemove && (selfChanging || s.length() == 1)) { // skip the changes this watcher makes itself
            selfChanging = false;

            int curLength = s.length();

            // Selection indices are clamped to the mask length so the mask substring below stays
            // in range.
            int selectionEnd = mask.length() < editText.getSelectionEnd() ? mask.length() : editText.getSelectionEnd();
            int selectionStart = 0;
            if (previousLength > curLength) {
                selectionStart = mask.length() < editText.getSelectionStart() ? mask.length() : editText.getSelectionStart();
            }

            // if the user deleted a non numeric character, just continue deleting.
            if (previousLength > curLength && !mask.substring(selectionStart, selectionEnd).contains("x")) {
                selectionStart = editText.getSelectionStart();
                editText.setSelection(editText.getSelectionStart());
            }

            boolean didCutExtra = false;

            // if the user is copy and pasting more than the max length, get rid of the extra
            if (previousLength > mask.length() && s.length() - mask.length() > 0) {
                s.delete(0, s.length() - mask.length());
                editText.setSelection(0);
                selectionStart = 0;
                didCutExtra = true;
            }

            // if the user tries to replace a character that isn't xxx then move it to the next loc.
            int[] moveCharReplacements = {-1, -1};
            boolean replaceChars = false;
            for (int i = 0; i < s.toString().length() && i < mask.length(); i++) {
                if (s.toString().charAt(i) != mask.charAt(i)) {
                    // Extra character
                    if (mask.charAt(i) != 'x') {
                        // While the length differs from the mask, the missing dash is inserted and
                        // the same index is rechecked. At full length, the position is remembered
                        // so that removing a non-digit later can put the dash back.
                        if (s.length() != mask.length()) {
                            // Add char
                            s.insert(i, "" + mask.charAt(i));
                            i--;
                        } else {

                            if (moveCharReplacements[0] == -1) {
                                moveCharReplacements[0] = i;
                            } else {
                                moveCharReplacements[1] = i;
                            }

                            replaceChars = true;
                        }
                    } else if (!Pattern.matches("[0-9]+", "" + s.toString().charAt(i))) {
                        // Remove char, non numerical
                        s.delete(i, i + 1);
                        i--;
                        if (replaceChars) {
                            s.insert(moveCharReplacements[0], "" + mask.charAt(moveCharReplacements[0]));
                            if (moveCharReplacements[1] != -1) {
                                s.insert(moveCharReplacements[1], "" + mask.charAt(moveCharReplacements[1]));
                                moveCharReplacements[0] = -1;
                                moveCharReplacements[1] = -1;
                            }
                            i = moveCharReplacements[0];
                            replaceChars = false;
                        }
                    }


                }
            }

            // Remove all consecutive non numerical characters
            while (s.length() > 0 && mask.charAt(s.length() - 1) != 'x') {
                s.delete(s.length() - 1, s.length());
            }

            if (didCutExtra || (selectionStart > 0 && selectionStart < editText.length())) {
                editText.setSelection(selectionStart);
            }
            // Re-armed only after every edit above is done.
            selfChanging = true;
        }
    }
}
