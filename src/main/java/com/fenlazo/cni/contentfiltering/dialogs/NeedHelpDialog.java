/*
 * Builds a help dialog whose title and three body paragraphs are resource strings formatted with a
 * child's name. The constructor stores the name and builds the dialog at once. It inflates a
 * layout, lets ButterKnife fill the string, color and TextView fields from it, sets the texts, and
 * wraps the view in a CustomAlertDialog with a single OK button. Callers then use show and dismiss
 * on the built dialog.
 */
package com.fenlazo.cni.contentfiltering.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.locator.R;

    /**
     * Creates the "Need Help?" Dialog
     */
    public class NeedHelpDialog extends BaseDialog {


        @BindString(R.string.cf_help_dialog_title)
        protected String titleText;
        @BindString(R.string.cf_help_dialog_body_1)
        protected String bodyOneText;
        @BindString(R.string.cf_help_dialog_body_2)
        protected String bodyTwoText;
        @BindString(R.string.cf_help_dialog_body_3)
        protected String bodyThreeText;
        @BindString(R.string.ok)
        protected String successTip;

        @BindView(R.id.cf_help_dialog_title_text)
        protected TextView titleTextView;
        @BindView(R.id.cf_help_dialog_body_1_text)
        protected TextView bodyOneTextView;
        @BindView(R.id.cf_help_dialog_body_2_text)
        protected TextView bodyTwoTextView;
        @BindView(R.id.cf_help_dialog_body_3_text)
        protected TextView bodyThreeTextView;

        @BindColor(R.color.white)
        protected int whiteColor;

        private final String childName;

        protected CustomAlertDialog alertDialog;


        public NeedHelpDialog(Activity activity, String childName){
            // Must be assigned before buildDialog runs, since buildDialog formats every text with
            // it.
            this.childName = childName;
            buildDialog(activity);
        }


        @Override
        protected final void buildDialog(Context context) {
            /**
             * We are using ButterKnife for binding the view
             */
            @SuppressLint("InflateParams")
            View dialogView = View.inflate(context, R.layout.cf_help_dialog, null);
            // Fills the annotated fields from dialogView and its resources; the TextView fields
            // are null until this runs, so it must come before the setText calls.
            ButterKnife.bind(this, dialogView);

            //Set the text, using the child's name
            titleTextView.setText(String.format(titleText, childName));
            // Each resource string is used as a format with childName as its only argument; a null
            // name prints as "null", and a string without a placeholder comes out unchanged
            // because String.format ignores extra arguments.
            bodyOneTextView.setText(String.format(bodyOneText, childName));
            bodyTwoTextView.setText(String.format(bodyTwoText, childName));
            bodyThreeTextView.setText(String.format(bodyThreeText, childName));


            //Display the dialog with the xml as the custom layout
            CustomAlertDialog.Builder builderSingle = new CustomAlertDialog.Builder(context);
            builderSingle.dialog.setCustomLayout(dialogView);
            // The OK button gets no listener of its own.
            this.alertDialog = builderSingle.setPositiveButton(successTip, null).create();

        }

        /**
         * Show the Dialog
         */
        public final void show() {
            // Skips showing when no dialog was built.
            if (alertDialog != null) {
                alertDialog.show();
            }
        }

        /**
         * Dismiss the Dialog
         */
        public final void dismiss() {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }
