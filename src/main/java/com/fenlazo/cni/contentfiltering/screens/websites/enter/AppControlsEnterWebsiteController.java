package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.BlockType;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.locator.R;
import com.fenlazo.util.android.KeyboardUtil;

import javax.inject.Inject;

/**
 * View Controller. Implements View Interface and uses Presenter. Handles handleBack Event.
 */
public class AppControlsEnterWebsiteController extends BaseController<AppControlsEnterWebsiteContract.View, AppControlsEnterWebsiteContract.Presenter> implements AppControlsEnterWebsiteContract.View {

    /**
     * Manages the toolbar on the page - close button and title text
     */
    private ToolbarStateHandler toolbarStateHandler;
    /**
     * Manages the window soft keyboard handling
     */
    private UiStateHandler uiStateHandler;
    /**
     * Website Entry title text holder
     */
    @BindView(butterknife.R.id.title)
    protected TextView title;
    /**
     * Edit text for entering the website url
     */
    @BindView(R.id.enter_website)
    protected EditText enterWebsite;
    /**
     * Save Button
     */
    @BindView(R.id.save_button)
    protected Button saveButton;
    /**
     * Language string message below used for custom popups when a website url is entered into one of the lists and
     * already exists in another list.
     */
    @BindString(R.string.cf_website_exists_on_blocked_list_body)
    protected String existsOnBlockedBody;
    @BindString(R.string.cf_website_exists_on_trust_list_body)
    protected String existsOnTrustedBody;
    @BindString(R.string.cf_website_exists)
    protected String websiteExists;
    @BindString(R.string.cf_website_trust)
    protected String trustButtonText;
    @BindString(R.string.cf_website_block)
    protected String blockButtonText;

    /**
     * Injection path; the bundle constructor below leaves both state handlers null, so onAttach,
     * handleBack and the save click need this one.
     */
    @Inject
    public AppControlsEnterWebsiteController(AppControlsEnterWebsiteContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler, UiStateHandler uiStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
        this.uiStateHandler = uiStateHandler;
    }

    /**
     * Restore path used when the controller is rebuilt from saved state; it sets no presenter or
     * handlers.
     */
    public AppControlsEnterWebsiteController(Bundle bundle) {
        super(bundle);
    }

    /**
     * @return view for this Controller
     */
    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.cf_enter_websites_view, container, false);
    }

    /**
     * Sets up close button on toolbar and sets focus on edit text to auto show keyboard.
     * The window is resized while the keyboard is shown.
     *
     * @param view the View instance
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_CLOSE);
        // Resize keeps the save button visible above the keyboard while typing; the back and save
        // paths switch to pan before leaving.
        uiStateHandler.setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Needs the edit text bound already, which holds after super.onAttach has run.
        KeyboardUtil.showKeyboard(enterWebsite);
    }

    /**
     * Sets window soft keyboard handling to pan mode.
     *
     * @return If Controller handled the back button press or not
     */
    @Override
    public boolean handleBack() {
        // Puts the window back to pan so the next screen does not inherit resize mode.
        uiStateHandler.setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return super.handleBack();
    }

    /**
     * Button handler for save button
     * Handles button click by sending url typed by user from edit text to Presenter.
     */
    @OnClick(R.id.save_button)
    void blockWebsite() {
        // Switches to pan before submitting, because the presenter may navigate away afterwards.
        uiStateHandler.setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.getPresenter().submitWebsite(enterWebsite.getText().toString());
    }

    /**
     * Edit text handler.
     * On any edit text change checks if text is a pattern match and enables or disables save button.
     */
    @OnTextChanged(R.id.enter_website)
    public void enterWebsite() {
        // Empty text and text that is not a web URL both leave save disabled, so only
        // pattern-matching input can be submitted.
        boolean enabled = false;

        if (!enterWebsite.getText().toString().isEmpty()) {
            String website = enterWebsite.getText().toString();
            if (android.util.Patterns.WEB_URL.matcher(website).matches()) {
                enabled = true;
            } else {
                enabled = false;
            }
        }
        saveButton.setEnabled(enabled);
    }

    /**
     * Interface: Implemented by Controller. Called by Presenter.
     * Pulls title string from string resource and sets the value for the view title textview.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void setTitleType(int type) {
        // The controller may be detached with no activity; then the title is left unchanged
        // instead of failing.
        if (getActivity() != null) {
            String typeLocalized = getActivity().getString(type);
            // The localised type name is put into the header format, so the type must be a string
            // resource id.
            String s = getActivity().getString(R.string.enter_websites_header, typeLocalized);
            title.setText(s);
        }
    }


    /**
     * Interface: Implemented by Controller. Called by Presenter.
     */
    @Override
    public final void hideKeyboard() {
        KeyboardUtil.hideKeyboard(title);
    }

    /**
     * Interface: Implemented by Controller. Called by Presenter.
     * Displays popup dialog to user that the website entered already exists.
     */
    @Override
    public final void showAlreadyExists() {
        new CustomAlertDialog.Builder(getActivity())
                .setTitle(websiteExists)
                .setPositiveButtonRes(R.string.literal_ok, (CustomDialogInterface.OnClickListener) null)
                .createAndShow();
    }

    /**
     * Interface: Implemented by Controller. Called by Presenter.
     * Displays popup dialog to user that a website exists and on which list it currently exists.
     *
     * @param type    - type of list being checked
     * @param website website url
     */
    @Override
    public final void showExistsOnList(BlockType type, String website) {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());

        // BLOCKLIST_URL reports the site as being on the trusted list, and WHITELIST_URL as being
        // on the blocked list; any other type shows no dialog.
        switch (type) {

            case BLOCKLIST_URL:
                builder.setMessage(String.format(existsOnTrustedBody, website))
                        .setPositiveButtonRes(R.string.literal_ok, (CustomDialogInterface.OnClickListener) null)
                        .createAndShow();
                break;
            case WHITELIST_URL:
                builder.setMessage(String.format(existsOnBlockedBody, website))
                        .setPositiveButtonRes(R.string.literal_ok, (CustomDialogInterface.OnClickListener) null)
                        .createAndShow();
                break;
        }
    }

    /**
     * @param changeHandler the {@link ControllerChangeHandler} being used to change this Controller
     * @param changeType    the type of change
     */
    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        // Hides the keyboard before any screen change starts, so it does not stay up over the next
        // screen.
        KeyboardUtil.hideKeyboard(title);
        super.onChangeStarted(changeHandler, changeType);
    }
}
