/*
 * Connects ManualAddFamilyView to its inflated layout. The constructor looks up the two input
 * containers, two edit texts and the save button by id, stores them in the view's fields, and
 * attaches listeners that call back into the view. It also loads the two error strings from
 * resources. The listener objects and the views they sit on are kept in fields so unbind can
 * detach exactly those listeners. unbind clears the view's fields and this binding's references; a
 * second call throws IllegalStateException.
 */
package com.fenlazo.locator.presentation.addfamily.manual;

import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ManualAddFamilyView_ViewBinding implements Unbinder {
    private ManualAddFamilyView target;

    /**
     * Kept so unbind can detach listeners from the same view instances after the view's own fields
     * are nulled.
     */
    private View nameEditView;
    private TextWatcher nameTextWatcher;
    private View numberEditView;
    private TextWatcher numberTextWatcher;
    private View saveButtonView;

    public ManualAddFamilyView_ViewBinding(final ManualAddFamilyView target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing from the layout, naming the field
        // and method in the message.
        target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'nameTextInputLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.name_edit_text, "field 'editName' and method 'onNameChanged'");
        target.editName = Utils.castView(view, R.id.name_edit_text, "field 'editName'", EditText.class);
        nameEditView = view;
        // Only onTextChanged forwards to the view; the before and after callbacks are empty.
        nameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onNameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);
        target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_container, "field 'phoneTextInputLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.phone_number_edit_text, "field 'editNumber', method 'onKeyboardAction', and method 'onNumberChanged'");
        target.editNumber = Utils.castView(view, R.id.phone_number_edit_text, "field 'editNumber'", EditText.class);
        numberEditView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onKeyboardAction(actionId);
            }
        });
        numberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onNumberChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(numberTextWatcher);
        view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSaveClicked'");
        target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
        saveButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onSaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveClicked();
            }
        });

        // Error strings are resolved through the inflated view's context, so they follow that
        // context's configuration.
        Resources res = source.getContext().getResources();
        target.emptyNameErrorMsg = res.getString(R.string.add_family_manually_empty_name_error);
        target.invalidNumberError = res.getString(R.string.invalid_phone_number_error);
    }

    @Override
    public void unbind() {
        ManualAddFamilyView target = this.target;
        // Nulling target first marks the binding as spent, so a second unbind fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view's fields are cleared first; listeners are then removed through the stored view
        // references, which are still set.
        target.nameTextInputLayout = null;
        target.editName = null;
        target.phoneTextInputLayout = null;
        target.editNumber = null;
        target.buttonSave = null;

        ((TextView) nameEditView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        nameEditView = null;
        ((TextView) numberEditView).setOnEditorActionListener(null);
        ((TextView) numberEditView).removeTextChangedListener(numberTextWatcher);
        numberTextWatcher = null;
        numberEditView = null;
        // Clears the debounced click listener so the detached button no longer calls into the
        // view.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
