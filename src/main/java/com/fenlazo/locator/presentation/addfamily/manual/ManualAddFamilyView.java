/*
 * Android screen where a user types a family member's name and phone number and saves them. The
 * constructor stores the source string in a bundle and builds an AddFamilyModule from it.
 * createPresenter feeds that module and ServicesComponent.get() into the injector to obtain a
 * ManualAddFamilyPresenter. Save clicks and the keyboard's Done action both go through submitForm
 * to the presenter's addMember, and the presenter reports back through the show methods and
 * finish. Typing in a field clears that field's error, and onViewCreated hands the save button and
 * both fields to Rx2Functions.enableWhenFilled.
 */
package com.fenlazo.locator.presentation.addfamily.manual;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.addfamily.AddFamilyModule;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.rx2.Rx2Functions;
import com.fenlazo.locator.util.BundleBuilder;
import com.fenlazo.util.android.KeyboardUtil;

import io.reactivex.functions.Consumer;

import dagger.internal.Preconditions;

public class ManualAddFamilyView extends BaseViewController implements ManualAddFamilyContract.View {

    @BindView(R.id.name_container)
    TextInputLayout nameTextInputLayout;
    @BindView(R.id.name_edit_text)
    EditText editName;
    @BindView(R.id.phone_container)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.phone_number_edit_text)
    EditText editNumber;
    @BindView(R.id.button_save)
    Button buttonSave;

    @BindString(R.string.add_family_manually_empty_name_error)
    String emptyNameErrorMsg;
    @BindString(R.string.invalid_phone_number_error)
    String invalidNumberError;

    /**
     * Implemented by DaggerManualAddFamilyView_Injector; each call returns a newly built
     * presenter.
     */
    @ActivityScope
    interface Injector {
        ManualAddFamilyPresenter createPresenter();
    }

    /**
     * Built once in the bundle constructor, so every presenter created by this view gets the same
     * source.
     */
    private final AddFamilyModule addFamilyModule;

    /**
     * Both Builder fields must be filled before the injector is constructed, because its
     * constructor reads them immediately. Each call builds a new injector and therefore a new
     * presenter.
     */
    @Override
    public d createPresenter() {
        DaggerManualAddFamilyView_Injector.Builder builder = DaggerManualAddFamilyView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.addFamilyModule = Preconditions.checkNotNull(addFamilyModule);
        if (builder.addFamilyModule == null) {
            throw new IllegalStateException(AddFamilyModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerManualAddFamilyView_Injector(builder).createPresenter();
    }

    /**
     * Delegates to the bundle constructor, so both creation paths read the source from the same
     * key.
     */
    public ManualAddFamilyView(String source) {
        this(new BundleBuilder()
                .putString("stallone.SOURCE", source)
                .bundle);
    }

    public ManualAddFamilyView(Bundle bundle) {
        super(bundle);
        // A null bundle or a missing key yields a null source, which the presenter turns into an
        // empty string.
        String source = bundle != null ? bundle.getString("stallone.SOURCE") : null;
        addFamilyModule = new AddFamilyModule(source);
    }

    @Override
    public final android.view.View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(
                R.layout.view_add_family_member_manually,
                container,
                false);
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);

        Rx2Functions.enableWhenFilled(buttonSave, editName, editNumber);
    }

    @Override
    public boolean handleBack() {
        // Hides the keyboard using the name field's window before the base class handles back.
        KeyboardUtil.hideKeyboard(editName);
        return super.handleBack();
    }

    @Override
    public String getSubTitle() {
        return getString(R.string.add_family_title);
    }

    @OnClick(R.id.button_save)
    void onSaveClicked() {
        submitForm();
    }

    /**
     * Only Done from the phone field submits. Returning false for other actions leaves them to the
     * default editor handling.
     */
    @OnEditorAction(R.id.phone_number_edit_text)
    boolean onKeyboardAction(int actionId) {
        final boolean handled;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Clears a stale error as soon as the user edits the field; the phone handler below does the
     * same for its field.
     */
    @OnTextChanged(R.id.name_edit_text)
    void onNameChanged() {
        nameTextInputLayout.setError(null);
    }

    @OnTextChanged(R.id.phone_number_edit_text)
    void onNumberChanged() {
        phoneTextInputLayout.setError(null);
    }

    @Override
    public final void showEmptyNameError() {
        nameTextInputLayout.setError(emptyNameErrorMsg);
    }

    @Override
    public final void showInvalidNumberError() {
        phoneTextInputLayout.setError(invalidNumberError);
    }

    /**
     * Closes the host activity only when runIfActivityAvailable has one to give.
     */
    @Override
    public final void finish() {
        runIfActivityAvailable((Consumer<Activity>) Activity::finish);
    }

    @Override
    public final void showError(Throwable error) {
        // A duplicate-number failure gets a specific message, and every other error falls back to
        // the generic fatal message. The throwable itself is also handed to the dialog helper.
        int stringId = error instanceof EntityAlreadyExistsException ?
                R.string.add_family_mdn_already_exist_error :
                R.string.error_fatal_message;

        DialogHelper helper = createDialogHelper();
        helper.throwable = error;
        helper.setTitleResId(R.string.error_title)
                .setMessageResId(stringId)
                .show();
    }

    /**
     * Reads both fields exactly as typed, untrimmed, and leaves all validation to the presenter.
     */
    private void submitForm() {
        String name = editName.getText().toString();
        String phone = editNumber.getText().toString();
        ((ManualAddFamilyContract.Presenter) getPresenter()).addMember(name, phone);
    }
}
