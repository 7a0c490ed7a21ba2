/*
 * Connects AboutView's version text and settings list fields to views found by id in the given
 * root, and clears them again on unbind.
 */
package com.fenlazo.locator.presentation.maintabs.settings.about;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AboutView_ViewBinding implements Unbinder {
	private AboutView target;

	@UiThread
	public AboutView_ViewBinding(AboutView target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view has the wrong type, so the about
		// layout must contain both ids.
		target.appVersionText = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersionText'", TextView.class);
		target.settingsList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'settingsList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		AboutView target = this.target;
		// A second unbind throws, because the first call sets the target reference to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.appVersionText = null;
		target.settingsList = null;
	}
}
