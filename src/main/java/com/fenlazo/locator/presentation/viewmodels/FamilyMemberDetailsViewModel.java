/*
 * Formats the address part of a member's status for the details view: it takes the first address
 * line, or the locality when there are no lines, keeps the text before the first comma, and wraps
 * it in the near-address string.
 */
package com.fenlazo.locator.presentation.viewmodels;

import android.content.Context;
import android.location.Address;

import com.fenlazo.locator.R;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

public class FamilyMemberDetailsViewModel extends FamilyMemberViewModel {

    public FamilyMemberDetailsViewModel(Group group, User user) {
        super(group, user);
    }

    @Override
    protected final String describeAddress(Context context, Address address) {

        String addressString;

        if (address.getMaxAddressLineIndex() >= 0) {
            addressString = address.getAddressLine(0);
        } else {
            addressString = address.getLocality();
        }
        if (addressString == null) {
            addressString = "";
        }
        // Only the first comma-separated piece is kept, e.g. "12 Main St, Springfield" gives "12
        // Main St"; a null line has already become an empty string here.
        String[] addressParts = addressString.split(",");

        return context.getString(R.string.family_member_near_address,
                addressParts.length > 0 ? addressParts[0] : addressString);
    }
}
