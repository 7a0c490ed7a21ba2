/*
 * Assigns the holder's photo and title fields from views found by id in the row, and sets them
 * back to null on unbind.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;
import com.fenlazo.util.ui.ImageView;

public class FamilyMemberViewHolder_ViewBinding implements Unbinder {
	private FamilyMemberViewHolder target;

	@UiThread
	public FamilyMemberViewHolder_ViewBinding(FamilyMemberViewHolder target, View source) {
		this.target = target;

		// Lookups throw when the id is missing or the view is not the expected type, so the member
		// row layout must have both ids.
		target.photo = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'photo'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
	}

	@Override
	public void unbind() {
		FamilyMemberViewHolder target = this.target;
		// Unbinding twice throws, because target is cleared at the end of the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.photo = null;
		target.title = null;

		this.target = null;
	}
}
