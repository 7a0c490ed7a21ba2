/*
 * Dialog built on one shared layout whose optional parts, such as the title block, message, button
 * footer, banner and custom container, are shown by builder calls. The nested Builder creates the
 * dialog and its CustomDialogInfo together, changes the dialog's views as each setter runs, and
 * attaches the info only in create or createAndShow. Both footer buttons share one click handler
 * that copies typed text or checked list positions into that info before asking the listener
 * whether to close. The type kept in the info also decides whether the keyboard is forced open on
 * show.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.cni.ui.dialog.MultiSelectRecyclerAdapter;
import com.fenlazo.locator.R;

/**
 * Shows a dialog with a title, message, and up to two buttons.
 * Each button appears only once its text is set in the builder.
 * In addition, this dialog allows for a banner image, a recyclerview, edit text, or custom view.
 *
 * Returning {@code true} in a {@link CustomDialogInterface.OnClickListener}
 * will dismiss the dialog. Returning {@code false} will keep the dialog open.
 */
public class CustomAlertDialog extends AppCompatDialog
        implements CustomDialogInterface {

    /**
     * The type lives in CustomDialogInfo and decides what the click handler copies out and whether
     * the keyboard is forced; DEFAULT, TIME_PICKER, FEEDBACK_PROMPT_LIST and CUSTOM get neither
     * treatment in this class.
     */
    public enum DIALOG_TYPE {
        DEFAULT,
        TIME_PICKER,
        NONE_SELECT_LIST,
        SINGLE_SELECT_LIST,
        MULTI_SELECT_LIST,
        FEEDBACK_PROMPT_LIST,
        EDIT_TEXT,
        CUSTOM
    }

    @BindView(R.id.parent_dialog_view)
    public ViewGroup parentView;

    @BindView(R.id.dialog_recycler_view_holder)
    public View recyclerViewLayout;

    @BindView(R.id.dialog_list_block)
    public View listViewLayout;

    @BindView(R.id.dialog_title_block)
    public LinearLayout titleLayout;

    @BindView(R.id.dialog_title)
    public TextView title;

    @BindView(R.id.dialog_subtitle)
    public TextView subtitle;

    @BindView(R.id.dialog_micro_copy)
    public TextView microCopy;

    @BindView(R.id.dialog_message)
    public TextView message;

    @BindView(R.id.dialog_edit_text)
    public EditText textField;

    @BindView(R.id.button_footer)
    public View buttonContentBlock;

    @BindView(R.id.dialog_footer_divider)
    public View footerDivider;

    @BindView(R.id.btn_positive)
    public Button positiveButton;

    @BindView(R.id.btn_negative)
    public Button negativeButton;

    @BindView(R.id.dialog_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.error_text)
    public TextView errorText;

    @BindView(R.id.custom_layout_view)
    public FrameLayout customLayout;

    @BindView(R.id.dialog_banner_image)
    public ImageView dialogBannerImage;

    /**
     * When the positive button is clicked on a list type dialog, this must be a
     * MultiSelectRecyclerAdapter, since the handler casts it to read the checked positions.
     */
    RecyclerView.Adapter adapter;

    private RecyclerView.ItemDecoration itemDecoration;

    private CustomDialogInterface.OnCancelListener cancelListener;

    /**
     * A null listener means clicking that button just dismisses the dialog.
     */
    CustomDialogInterface.OnClickListener positiveListener;
    CustomDialogInterface.OnClickListener negativeListener;

    CustomDialogInfo dialogInfo;

    CustomAlertDialog(final Context context, int theme, DIALOG_TYPE dialogType) {
        super(context, theme);

        // The layout must be set before binding, because ButterKnife finds the annotated views in
        // it and the lines below use them.
        setContentView(R.layout.custom_dialog);

        ButterKnife.bind(this);

        View.OnClickListener clickListener = v -> {
            // Starts true, so a click on a button without a listener still closes the dialog.
            boolean clear = true;

            if (v == positiveButton && positiveListener != null) {
                // The current input is copied into dialogInfo before the positive listener runs,
                // so the listener can read it: typed text for EDIT_TEXT, checked positions for the
                // three list types, nothing for other types. dialogInfo must already be attached
                // by create or createAndShow.
                switch (dialogInfo.getType()) {
                    case EDIT_TEXT:
                        dialogInfo.category = textField.getText().toString();
                        break;
                    case NONE_SELECT_LIST:
                    case SINGLE_SELECT_LIST:
                    case MULTI_SELECT_LIST:
                        dialogInfo.flagStates = ((MultiSelectRecyclerAdapter) adapter).getCheckedItemPositions();
                        break;
                }

                // Positive passes -1 and negative -2, so one listener shared by both buttons can
                // tell them apart; its return value decides whether the dialog closes.
                clear = positiveListener.onOptionSelected(-1);
            } else if (v == negativeButton && negativeListener != null) {
                clear = negativeListener.onOptionSelected(-2);
            }

            if (clear) {
                dismiss();
            }
        };

        positiveButton.setOnClickListener(clickListener);
        negativeButton.setOnClickListener(clickListener);

        // Hides the view with this id if the window holds one, leaving only the layout's own title
        // block.
        View androidDialogTitle = findViewById(butterknife.R.id.title);

        if (androidDialogTitle != null) {
            androidDialogTitle.setVisibility(View.GONE);
        }
    }

    CustomAlertDialog(final Context context, DIALOG_TYPE dialogType) {
        this(context, R.style.Dialog_Alert_Theme, dialogType);
    }

    void setTitle(String text) {
        title.setText(text);
        // Null hides the whole title block; any other text, even an empty one, shows it.
        titleLayout.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    void setCancelListener(CustomDialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    void setMessage(String text) {
        message.setVisibility(View.VISIBLE);
        // Every call re-centers the message, overriding an earlier request for start alignment.
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        message.setText(text);
    }

    public void setCustomLayout(View customView) {
        // Each non-null view is appended, so two calls stack two views; null hides the container
        // but leaves earlier views inside it.
        if (customView != null) {
            customLayout.addView(customView);
            customLayout.setVisibility(View.VISIBLE);
        } else {
            customLayout.setVisibility(View.GONE);
        }
    }

    void setBannerImage(int bannerImgId) {
        if (dialogBannerImage == null) {
            dialogBannerImage.setVisibility(View.GONE);
        } else {
            dialogBannerImage.setImageResource(bannerImgId);
            dialogBannerImage.setVisibility(View.VISIBLE);
        }
    }

    private void setCenteredTitle(boolean isCentered) {
        if (title != null) {
            int gravity = Gravity.START;
            if (isCentered) {
                gravity = Gravity.CENTER_HORIZONTAL;
            }
            title.setGravity(gravity);
        }
    }

    private void setCenteredMessage(boolean isCentered) {
        if (message != null) {
            int gravity = Gravity.START;
            if (isCentered) {
                gravity = Gravity.CENTER_HORIZONTAL;
            }
            message.setGravity(gravity);
        }
    }

    /**
     * Static entry point for centering the title; only the centered direction is offered here.
     */
    public static void centerTitle(CustomAlertDialog dialog) {
        dialog.setCenteredTitle(true);
    }

    /**
     * Called by Builder.create and createAndShow; show, dismiss, cancel and the click handler read
     * dialogInfo, so this must run before any of them.
     */
    final void attachDialogInfo(CustomDialogInfo dialogInfo) {
        recyclerView.addItemDecoration(itemDecoration);
        this.dialogInfo = dialogInfo;
    }

    @Override
    public void show() {
        super.show();
        // For EDIT_TEXT the soft keyboard is forced visible so typing can start at once; other
        // types keep the window's default.
        if (getDialogInfo().getType() == DIALOG_TYPE.EDIT_TEXT) {
            getWindow().setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss path, including a button whose listener returns true, hides the keyboard
        // again for EDIT_TEXT so it does not outlive the dialog.
        if (getDialogInfo().getType() == DIALOG_TYPE.EDIT_TEXT) {
            getWindow().setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));
        }
    }

    @Override
    public void cancel() {
        // Cancelling, for example by back press when cancelable, needs the same keyboard hiding as
        // dismiss.
        super.cancel();

        if (getDialogInfo().getType() == DIALOG_TYPE.EDIT_TEXT) {
            getWindow().setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));
        }
    }

    @Override
    public CustomDialogInfo getDialogInfo() {
        return dialogInfo;
    }

    /**
     * Builds a {@link CustomAlertDialog}; the dialog info is attached on create.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        /**
         * The dialog exists as soon as the builder does; setters change its views immediately
         * instead of storing values.
         */
        public final CustomAlertDialog dialog;
        final Context context;
        final CustomDialogInfo dialogInfo;

        public Builder(Context context) {
            this(context, DIALOG_TYPE.DEFAULT);
        }

        /**
         * Uses the default alert theme; the three-argument form takes a style resource instead.
         */
        public Builder(Context context, DIALOG_TYPE dialogType) {
            this.context = context;
            dialogInfo = new CustomDialogInfo(dialogType);
            dialog = new CustomAlertDialog(this.context, dialogType);
        }

        public Builder(Context context, DIALOG_TYPE dialogType, int dialogStyle) {
            this.context = context;
            dialogInfo = new CustomDialogInfo(dialogType);
            dialog = new CustomAlertDialog(this.context, dialogStyle, dialogType);
        }

        public final CustomAlertDialog createAndShow() {
            // The info is attached before show because show reads its type.
            dialog.attachDialogInfo(dialogInfo);
            dialog.show();
            return dialog;
        }

        public final CustomAlertDialog create() {
            dialog.attachDialogInfo(dialogInfo);
            return dialog;
        }

        public final Builder setTitleRes(int titleResId) {
            return setTitle(context.getResources().getString(titleResId));
        }

        public final Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public final Builder setPositiveButtonRes(int textResId, CustomDialogInterface.OnClickListener listener) {
            String buttonText = context.getResources().getString(textResId);
            return setPositiveButton(buttonText, listener);
        }

        public final Builder setPositiveButton(CharSequence text, CustomDialogInterface.OnClickListener listener) {

            // Setting a button also reveals the footer block and divider, so the first button set
            // makes the footer visible.
            dialog.buttonContentBlock.setVisibility(View.VISIBLE);
            if (dialog.footerDivider != null) {
                dialog.footerDivider.setVisibility(View.VISIBLE);
            }
            dialog.positiveButton.setVisibility(View.VISIBLE);
            dialog.positiveButton.setText(text);
            dialog.positiveListener = listener;

            return this;
        }

        public final Builder setNegativeButton(int textResId, CustomDialogInterface.OnClickListener listener) {
            // Unlike the positive setter there is no CharSequence form; the resource id is
            // resolved to text here.
            String buttonText = context.getResources().getString(textResId);

            dialog.buttonContentBlock.setVisibility(View.VISIBLE);
            if (dialog.footerDivider != null) {
                dialog.footerDivider.setVisibility(View.VISIBLE);
            }
            dialog.negativeButton.setVisibility(View.VISIBLE);
            dialog.negativeButton.setText(buttonText);
            dialog.negativeListener = listener;

            return this;
        }

        public final Builder setMessageFormat(int messageResId, Object... messageArgs) {
            // The arguments fill the resource's format placeholders: a string with one %d given 3
            // shows 3 in its place.
            String message = context.getResources().getString(messageResId, messageArgs);
            return setMessage(message);
        }

        public final Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public final Builder setNotCancelable() {
            // Turns off back-press and outside-touch cancelling, so the dialog closes only through
            // dismiss, for example a button whose listener returns true.
            dialog.setCancelable(false);
            return this;
        }

        public final Builder setBannerImage(int bannerImgId) {
            dialog.setBannerImage(bannerImgId);
            return this;
        }

        /**
         * The dialog keeps the default alert theme and type it was built with by Builder(Context).
         */
        public final Builder withDefaultStyle() {
            return this;
        }

        public final Builder centerMessage() {
            dialog.setCenteredMessage(true);
            return this;
        }

    }
}
