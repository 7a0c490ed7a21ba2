/*
 * Binds the edit screen's layout to EditFamilyMemberView: it looks up each required view by id,
 * stores it in the controller's fields, wires the editor-action and click listeners to the
 * controller's handlers, and loads the too-short error string. The constructor needs the inflated
 * layout as source. unbind releases every field and listener and may run only once.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.ProfilePhotoButton;

public class EditFamilyMemberView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here means the bindings are already gone.
     */
    private EditFamilyMemberView target;

    /**
     * Views that received listeners are kept so unbind can detach them after the controller's own
     * fields are nulled.
     */
    private View editNameView;
    private View photoButtonView;
    private View removeButtonView;

    public EditFamilyMemberView_ViewBinding(final EditFamilyMemberView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is absent or of
        // the wrong type, so layout and controller must match.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.editNameError = Utils.findRequiredViewAsType(source, R.id.title_edit_text_layout, "field 'editNameError'", TextInputLayout.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        View view;
        // The name field is looked up once and serves both as field and as source of editor
        // actions; the description string names both for error messages.
        view = Utils.findRequiredView(source, R.id.title_edit_text, "field 'editName' and method 'onKeyboardAction'");
        target.editName = Utils.castView(view, R.id.title_edit_text, "field 'editName'", EditText.class);
        editNameView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The controller's result, always false, is passed on, so the edit text still
                // applies its default handling.
                return target.onKeyboardAction(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.pick_photo_button, "field 'photoButton' and method 'onPickPhotoClicked'");
        target.photoButton = Utils.castView(view, R.id.pick_photo_button, "field 'photoButton'", ProfilePhotoButton.class);
        photoButtonView = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
        // does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickPhotoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_family_member_button, "field 'removeFamilyMember' and method 'onRemoveFamilyMemberClicked'");
        target.removeFamilyMember = Utils.castView(view, R.id.remove_family_member_button, "field 'removeFamilyMember'", TextView.class);
        removeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveFamilyMemberClicked();
            }
        });
        target.deactivationHint = Utils.findRequiredViewAsType(source, R.id.family_member_deactivation_code, "field 'deactivationHint'", TextView.class);

        Context context = source.getContext();
        // Resolved from the view's context to fill the @BindString field.
        target.nameTooShortError = context.getResources().getString(R.string.family_member_name_too_short);
    }

    @Override
    public void unbind() {
        EditFamilyMemberView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.editNameError = null;
        target.details = null;
        target.editName = null;
        target.photoButton = null;
        target.removeFamilyMember = null;
        target.deactivationHint = null;

        ((TextView) editNameView).setOnEditorActionListener(null);
        editNameView = null;
        // Listeners are detached so the views no longer call back into the controller.
        photoButtonView.setOnClickListener(null);
        photoButtonView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;
    }
}
