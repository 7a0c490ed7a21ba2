/*
 * Screen controller for editing one family member: it shows the member's name, phone number,
 * profile photo and a deactivation hint, and lets the user rename the member, pick a new photo or
 * remove them. The member id and name travel in the args bundle under the "stallone.USER_ID" and
 * "stallone.USER_NAME" keys, which the second constructor fills and the field initializers read.
 * createPresenter builds the Dagger injector with that id, so the presenter works on the same
 * member. User actions are forwarded to the presenter, and the presenter answers through the show*
 * methods. After a removal, the target controller set by the second constructor receives the
 * result message.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bluelinelabs.conductor.Controller;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.photopicker.PhotoPickerContract;
import com.fenlazo.locator.presentation.photopicker.PhotoPickerView;
import com.fenlazo.locator.presentation.ui.ColorButtonsDialogBuilder;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.presentation.ui.ProfilePhotoButton;
import com.fenlazo.locator.util.BundleBuilder;
import com.fenlazo.locator.util.FinderPhoneNumberUtil;
import com.fenlazo.util.android.KeyboardUtil;
import com.fenlazo.util.java.Conf;

import dagger.Component;

/**
 * Implements both the presenter-facing view contract and the photo picker's result listener, so
 * picked bitmaps come straight back to this controller.
 */
public class EditFamilyMemberView extends BaseViewController implements EditFamilyMemberContract.View, PhotoPickerContract.ResultListener {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.title_edit_text_layout)
    TextInputLayout editNameError;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.title_edit_text)
    EditText editName;
    @BindView(R.id.pick_photo_button)
    ProfilePhotoButton photoButton;
    @BindView(R.id.remove_family_member_button)
    TextView removeFamilyMember;
    @BindView(R.id.family_member_deactivation_code)
    TextView deactivationHint;

    @BindString(R.string.family_member_name_too_short)
    String nameTooShortError;
    private boolean pendingNameSave = false;
    /**
     * Kept by showDeactivationHint so showName can rebuild the hint after a rename; while it is
     * null, a rename leaves the hint untouched.
     */
    private String deactivationCode = null;

    /**
     * Per-screen component: ContextModule and UserIdModule supply the screen-local bindings, and
     * the shared services come from ServicesComponent.
     */
    @ActivityScope
    @Component(modules = {
            ContextModule.class,
            UserIdModule.class,
    }, dependencies = ServicesComponent.class)
    interface Injector {
        EditFamilyMemberPresenter getPresenter();
    }

    /**
     * These initializers run right after super(args) returns, so they read the bundle this
     * controller was created with; the second constructor fills that bundle before delegating.
     */
    private final UserIdModule userIdModule = new UserIdModule(getArgs().getString("stallone.USER_ID"));
    private final String title = getArgs().getString("stallone.USER_NAME");

    @Override
    public d createPresenter() {
        // Assembles the injector by hand from the shared ServicesComponent, the UserIdModule built
        // from the args id and a fresh ContextModule, then takes the presenter from it.
        DaggerEditFamilyMemberView_Injector.Builder builder = DaggerEditFamilyMemberView_Injector.builder();
        builder.servicesComponent = ServicesComponent.get();
        builder.userIdModule = userIdModule;
        builder.contextModule = new ContextModule();
        return new DaggerEditFamilyMemberView_Injector(builder).getPresenter();
    }

    public EditFamilyMemberView(Bundle args) {
        super(args);
    }

    /**
     * Entry point from a parent screen: the parent becomes the target controller and must also
     * implement the listener, or onMemberRemoved will not report back.
     */
    public <T extends Controller & EditFamilyMemberContract.EditFamilyMemberListener>
    EditFamilyMemberView(T targetController, String memberId, String name) {
        this(new BundleBuilder()
                .putString("stallone.USER_ID", memberId)
                .putString("stallone.USER_NAME", name)
                .bundle);
        setTargetController(targetController);
    }

    @Override
    public String getSubTitle() {
        // Always the name given at creation; a rename updates the titles through setTitles in
        // showName, not this value.
        return title;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_edit_family_member, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        // The HIDE_KEYBOARD setting defaults to true, so the keyboard is hidden on open unless
        // that setting is false.
        if (Conf.getBoolean("HIDE_KEYBOARD", true)) {
            KeyboardUtil.hideKeyboard(editName);
        }
    }

    @Override
    public boolean handleBack() {
        // Hides the keyboard tied to the name field before the base class handles the back press.
        KeyboardUtil.hideKeyboard(editName);
        return super.handleBack();
    }

    @OnEditorAction(R.id.title_edit_text)
    boolean onKeyboardAction(int actionId) {
        // Only the Done action submits the name; returning false leaves the event unconsumed, so
        // the edit text's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((EditFamilyMemberContract.Presenter) presenter).updateName(editName.getText().toString());
        }
        return false;
    }

    @Override
    public final void showUser(User user) {
        String formattedMdn = FinderPhoneNumberUtil.formatPhoneNumber(user.getMdn());
        String name = user.getName();
        boolean hasName = !TextUtils.isEmpty(name);
        // Members without a name are shown by their phone number
        if (!hasName) {
            name = formattedMdn;
        }
        titleTextView.setText(name);
        // With no name the field is left empty rather than holding the number, and the details
        // line is hidden because the title already shows the number; with a name, the title shows
        // the name and details shows the formatted number.
        editName.setText(hasName ? name : null);
        details.setText(formattedMdn);
        details.setVisibility(hasName ? View.VISIBLE : View.GONE);
        // The remove label uses the user's display name, not the name chosen above.
        removeFamilyMember.setText(getString(R.string.manage_family_remove, user.getDisplayName()));
    }

    @Override
    public final void showProfilePhoto(Bitmap picture, boolean showHintBackground) {
        photoButton.setHintBackgroundVisible(showHintBackground);
        photoButton.setProfileImage(picture);
    }

    @Override
    public final void showNameTooShortError() {
        // The error stays on the input layout until showName clears it after a successful rename.
        editNameError.setError(nameTooShortError);
    }

    @Override
    public final void showName(String name) {
        // Runs once a rename has been accepted: title, field, screen titles, remove label and hint
        // all take the new name, and focus, keyboard and any earlier error are cleared.
        titleTextView.setText(name);
        editName.setText(name);
        KeyboardUtil.hideKeyboard(editName);
        editName.clearFocus();
        editNameError.setError(null);
        setTitles(name, null);
        removeFamilyMember.setText(getString(R.string.manage_family_remove, name));
        // Here the member's new name fills the first slot of the hint string, the slot
        // showDeactivationHint fills with the device name.
        if (deactivationCode != null) {
            deactivationHint.setText(getString(R.string.manage_family_deactivation_hint, name, deactivationCode));
        }
    }

    @Override
    public final void showFatalError(Throwable throwable) {
        DialogHelper dialogHelper = createDialogHelper();
        // The throwable travels with the helper alongside the generic fatal-error title and
        // message.
        dialogHelper.throwable = throwable;
        dialogHelper.setTitleResId(R.string.error_title)
                .setMessageResId(R.string.error_fatal_message)
                .show();
    }

    @OnClick(R.id.pick_photo_button)
    public void onPickPhotoClicked() {
        // Builds a photo picker for this member with the button's current width as the size and
        // "profile_img_" as prefix, and hands it to the controller manager; passing this makes
        // onBitmapResult or onCancel run with the outcome.
        getControllerManager().b(PhotoPickerView.newInstance(userIdModule.getUserId(),
                title,
                photoButton.getWidth(),
                "profile_img_",
                this));
    }

    @Override
    public final void showRemoveConfirmation(User user) {
        AlertDialog.Builder builder = new ColorButtonsDialogBuilder(getActivity())
                .withPositiveTextColor();
        builder.setTitle(R.string.remove_family_dialog_title);
        builder.setMessage(getResources().getString(R.string.remove_family_dialog_subtitle, user.getDisplayName()));
        // Only the positive button leads to removal, through onRemoveConfirmed; the negative
        // button just cancels the dialog.
        builder.setPositiveButton(R.string.remove_member, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {
                onRemoveConfirmed();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {
                cancelDialog(d);
            }
        });
        builder.show();

    }

    final void onRemoveConfirmed() {
        ((EditFamilyMemberContract.Presenter) presenter).removeFamilyMember(getArgs().getString("stallone.USER_ID"));
    }

    static final void cancelDialog(DialogInterface d) {
        d.cancel();
    }

    @Override
    public final void showRemoveFatalError(Throwable throwable) {
        // Same dialog as showFatalError, reached through its own contract method when a removal
        // fails.
        DialogHelper dialogHelper = createDialogHelper();
        dialogHelper.throwable = throwable;
        dialogHelper.setTitleResId(R.string.error_title)
                .setMessageResId(R.string.error_fatal_message)
                .show();
    }

    @OnClick(R.id.remove_family_member_button)
    public void onRemoveFamilyMemberClicked() {
        ((EditFamilyMemberContract.Presenter) presenter).onRemoveFamilyMemberClicked();
    }

    /**
     * Picker results go to the presenter; onCancel below forwards a cancelled pick the same way.
     */
    @Override
    public final void onBitmapResult(Bitmap bitmap) {
        ((EditFamilyMemberContract.Presenter) presenter).onBitmapResult(bitmap);
    }

    @Override
    public final void onCancel() {
        ((EditFamilyMemberContract.Presenter) presenter).onCancel();
    }

    @Override
    public final void onMemberRemoved(final String message) {
        final Object target = getTargetController();
        // Message and router call both run only when the target implements the listener; with no
        // such target this screen stays as it is.
        if (target instanceof EditFamilyMemberContract.EditFamilyMemberListener) {
            ((EditFamilyMemberContract.EditFamilyMemberListener) target).showMessage(message);
            getRouter().b(this);
        }
    }

    @Override
    public final void showDeactivationHint(String deviceName, String deactivationCode) {
        // The code is stored for later renames before the hint is made visible and filled with the
        // device name.
        this.deactivationCode = deactivationCode;
        deactivationHint.setVisibility(View.VISIBLE);
        deactivationHint.setText(getString(R.string.manage_family_deactivation_hint, deviceName, deactivationCode));
    }
}
