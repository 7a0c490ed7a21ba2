/*
 * Renders rows of the contact picker list with two holder types: headers showing a section title
 * and items showing one contact. An item fills its name, initials, best phone number, phone type
 * label and checkbox state from the SelectableContact it is bound to, and loads the contact photo
 * asynchronously through Picasso. Initials serve as the placeholder until the photo load succeeds,
 * when the holder, acting as its own load callback, swaps them for the image. releaseImage cancels
 * that load and clears the image, and toggleSelection flips the checkbox by simulating a click.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.Contact;
import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.PhoneNumber;
import com.fenlazo.locator.presentation.ui.BaseRecycler;
import com.fenlazo.locator.presentation.ui.SmoothCheckBox;
import com.fenlazo.locator.presentation.util.NameUtil;
import com.fenlazo.util.java.StrUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * basic ViewHolders for contacts
 */
public abstract class ContactViewHolder {


    static class Header extends BaseRecycler.Holder {

        @BindView(R.id.contact_header_title)
        TextView title;

        Header(View view) {
            super(view);
        }

        @Override
        public final void bindItem(Object item) {

            // The item must be a HeaderContact; any other SelectableContact throws
            // ClassCastException on the cast below.
            SelectableContact contact = (SelectableContact) item;

            title.setText(((HeaderContact) contact).getTitle());
        }
    }

    /**
     * Implements Picasso's Callback so the photo load started in setupProfilePicture reports back
     * to this same holder.
     */
    static class Item extends BaseRecycler.Holder implements Callback {

        @BindView(R.id.name_initial)
        TextView initials;

        @BindView(R.id.profile_image)
        ImageView profileImage;

        @BindView(R.id.contact_name)
        TextView name;

        @BindView(R.id.phone_number_text_view)
        TextView phoneNumber;

        @BindView(R.id.contact_type_text_view)
        TextView contactType;

        @BindView(R.id.check_contact)
        SmoothCheckBox checkBox;

        Item(View view) {
            super(view);
        }

        @Override
        public final void bindItem(Object item) {
            SelectableContact rawContact = (SelectableContact) item;

            Contact contact = rawContact.getContact();

            name.setText(contact.getBestDisplayName());
            // Checkbox state is taken from the selection flag on each bind, since a reused holder
            // may still show a previous contact's state.
            checkBox.setChecked(((SelectableContact) item).isSelected(), false, false);
            // Initials are set before the photo so they show while it loads or when there is none.
            setupInitials(contact);
            setupProfilePicture(contact);
            setupPhoneNumber(contact);
            setupPhoneType(contact);
        }

        /**
         * The normalized number is preferred and the raw number is the fallback; for example a
         * phone whose normalized form is null but whose raw form is set shows the raw form.
         */
        private void setupPhoneNumber(Contact contact) {
            PhoneNumber bestPhone = contact.getBestPhoneNumber();
            String number = bestPhone == null ? null : bestPhone.getNormalizedNumber();
            if (null == number && null != bestPhone) {
                number = bestPhone.getNumber();
            }
            // With no best phone number, or only empty text, the number line is hidden.
            if (!StrUtil.isEmpty(number)) {
                phoneNumber.setVisibility(View.VISIBLE);
                phoneNumber.setText(number);
            } else {
                phoneNumber.setVisibility(View.GONE);
            }
        }

        private void setupPhoneType(Contact contact) {
            PhoneNumber bestPhone = contact.getBestPhoneNumber();

            if (bestPhone != null) {
                contactType.setVisibility(View.VISIBLE);

                // A label stored on the phone wins; only without one is a localized name chosen
                // from the phone type, and types not listed below fall to the generic other label.
                String label = bestPhone.getLabel();
                if (label == null) {
                    switch (bestPhone.getType()) {
                        case HOME:
                            label = itemView.getContext().getString(R.string.contact_type_home);
                            break;
                        case MOBILE:
                            label = itemView.getContext().getString(R.string.contact_type_mobile);
                            break;
                        case WORK:
                            label = itemView.getContext().getString(R.string.contact_type_work);
                            break;
                        case FAX_WORK:
                            label = itemView.getContext().getString(R.string.contact_type_work_fax);
                            break;
                        case FAX_HOME:
                            label = itemView.getContext().getString(R.string.contact_type_home_fax);
                            break;
                        case PAGER:
                            label = itemView.getContext().getString(R.string.contact_type_pager);
                            break;
                        default:
                            label = itemView.getContext().getString(R.string.contact_type_other);
                            break;
                    }
                }

                contactType.setText(label);
            } else {
                // With no best phone number the type line is hidden, as the number line is too.
                contactType.setVisibility(View.GONE);
            }
        }

        /*
         * Name Initial View
         */

        private void setupInitials(Contact contact) {
            // Visibility is reset on every bind because a successful photo load on an earlier bind
            // of this holder hides the initials.
            initials.setVisibility(View.VISIBLE);

            initials.setText(NameUtil.getInitial(contact.getBestDisplayName()));
        }

        /*
         * Profile Image View
         */

        private void setupProfilePicture(Contact contact) {
            Context context = profileImage.getContext();

            // Hide image until it loads.
            profileImage.setVisibility(View.INVISIBLE);

            // When the contact has no photo URI no load starts, so the image stays invisible and
            // the initials remain the only picture.
            String photoUri = contact.getBestPhotoUri();
            if (photoUri != null) {
                // Passing this holder as the callback routes the result to onSuccess or onError.
                Picasso.with(context).load(photoUri).into(profileImage, this);
            }
        }

        /**
         * The initials are hidden so the image replaces them rather than overlapping.
         */
        @Override
        public void onSuccess() {
            // Show image once it loads.
            initials.setVisibility(View.INVISIBLE);
            profileImage.setVisibility(View.VISIBLE);
        }

        /**
         * A failed load leaves the image hidden, so the initials set during bind stay in view.
         */
        @Override
        public void onError() {
            profileImage.setVisibility(View.INVISIBLE);
        }

        /**
         * Cancels any pending load for this image view, so its callback no longer fires, then
         * drops the drawable so the old photo is not shown again.
         */
        @Override
        public final void releaseImage() {
            Picasso.with(profileImage.getContext()).cancelRequest(profileImage);
            profileImage.setImageDrawable(null);
        }

        @Override
        public final void toggleSelection() {
            // performClick goes through the checkbox's own click handling, so any listeners on it
            // run as for a real tap.
            checkBox.performClick();
        }
    }
}
