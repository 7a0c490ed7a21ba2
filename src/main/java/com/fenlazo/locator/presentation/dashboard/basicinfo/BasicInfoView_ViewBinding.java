/*
 * Links BasicInfoView's annotated fields to the views found under a source view and fills its
 * string fields from resources. The constructor does every lookup once and installs the click
 * handler. unbind clears the view references and the listener, and it can run only once.
 */
package com.fenlazo.locator.presentation.dashboard.basicinfo;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

/**
 * Basic info bindings
 */
@SuppressWarnings("unchecked")
public class BasicInfoView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private BasicInfoView target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View pauseInternetView;

    /**
     * Constructor
     */
    public BasicInfoView_ViewBinding(final BasicInfoView target, View source) {
        this.target = target;

        View view;
        target.userName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userName'", TextView.class);
        // A single lookup serves both the button field and the click method; the cast to Button is
        // done separately.
        view = Utils.findRequiredView(source, R.id.pause_internet_button, "field 'pauseInternetButton' and method 'pauseInternetButtonClicked'");
        target.pauseInternetButton = Utils.castView(view, R.id.pause_internet_button, "field 'pauseInternetButton'", Button.class);
        pauseInternetView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so quick taps do not open
        // several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pauseInternetButtonClicked();
            }
        });
        target.batteryView = Utils.findRequiredViewAsType(source, R.id.battery_indicator_view, "field 'batteryView'", ViewGroup.class);
        target.batteryImage = Utils.findRequiredViewAsType(source, R.id.battery_level_img, "field 'batteryImage'", ImageView.class);
        target.batteryText = Utils.findRequiredViewAsType(source, R.id.battery_level_text, "field 'batteryText'", TextView.class);

        // Strings come from the source view's context. unbind leaves them alone because they hold
        // no view references.
        Resources resources = source.getContext().getResources();
        target.pauseInternet = resources.getString(R.string.pause_internet);
        target.pauseInternetDialogTitle = resources.getString(R.string.pause_internet_dialog);
        target.resumeInternet = resources.getString(R.string.literal_resume_internet);
        target.resumeInternetDialogTitle = resources.getString(R.string.resume_internet_dialog);
        target.lowBatteryText = resources.getString(R.string.battery_low);
        target.normalBatteryText = resources.getString(R.string.battery_normal);
        target.unknownBatteryText = resources.getString(R.string.battery_unknown);
    }

    @Override
    public void unbind() {
        BasicInfoView target = this.target;
        if (target == null) {
            // A second unbind fails here instead of calling setOnClickListener on a null view.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userName = null;
        target.pauseInternetButton = null;
        target.batteryView = null;
        target.batteryImage = null;
        target.batteryText = null;

        pauseInternetView.setOnClickListener(null);
        pauseInternetView = null;
    }
}
