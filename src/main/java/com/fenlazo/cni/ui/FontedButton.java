/*
 * A button that applies fonts through FontedViewHelper and switches its text shadow between an
 * enabled style and a disabled style. The shadow values are read from resources once into static
 * fields shared by every instance. That happens on the first init or setEnabled call, whichever
 * comes first. performClick and callOnClick both read a string resource before passing the click
 * to the superclass.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.fenlazo.locator.R;

public class FontedButton extends AppCompatButton {
    FontedViewHelper helper;
    Context context;

    /**
     * These static caches use null to mean "not loaded"; loadShadowValues tests only
     * shadowRadiusOn before filling all eight.
     */
    private static Integer shadowRadiusOn;
    private static Integer shadowRadiusOff;
    private static Integer shadowDxOn;
    private static Integer shadowDyOn;
    private static Integer shadowDxOff;
    private static Integer shadowDyOff;
    private static Integer shadowColorOn;
    private static Integer shadowColorOff;

    /**
     * This constructor skips init, so helper stays null and the shadow values load on the first
     * setEnabled call.
     */
    public FontedButton(Context context) {
        super(context);
        this.context = context;
    }

    public FontedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor, init is skipped, so no helper is made and no shadow resources are
        // read.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public FontedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        helper = new FontedViewHelper(context, this, attrs);

        loadShadowValues();
    }

    private void loadShadowValues() {
        // Only the first call reads resources; later instances reuse the shared static values.
        if (shadowRadiusOn == null) {
            Resources r = getResources();
            shadowRadiusOn = r.getDimensionPixelOffset(R.dimen.fonted_shadow_dx_on);
            shadowRadiusOff = r.getDimensionPixelOffset(R.dimen.fonted_shadow_dx_off);
            shadowDxOn = r.getDimensionPixelOffset(R.dimen.fonted_shadow_dx_on);
            shadowDyOn = r.getDimensionPixelOffset(R.dimen.fonted_shadow_dy_on);
            shadowDxOff = r.getDimensionPixelOffset(R.dimen.fonted_shadow_dx_off);
            shadowDyOff = r.getDimensionPixelOffset(R.dimen.fonted_shadow_dy_off);
            shadowColorOn = ContextCompat.getColor(getContext(), R.color.fonted_shadow_on_color);
            shadowColorOff = ContextCompat.getColor(getContext(), R.color.fonted_shadow_off_color);
        }
    }
    
    @Override
    public void setTypeface(Typeface tf) {
        // Applies the typeface directly, without the helper.
        super.setTypeface(tf);
    }

    /*
     * Switches the shadow layer between the enabled and the disabled style.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // setEnabled can run before init, for example on a button built with the one-argument
        // constructor, so the values are loaded here when still missing.
        if (shadowRadiusOn == null) {
            loadShadowValues();
        }
        // Each call replaces the whole shadow layer, so the most recent enabled state decides how
        // the text looks.
        if (enabled) {
            setShadowLayer(shadowRadiusOn, shadowDxOn, shadowDyOn, shadowColorOn);
        } else {
            setShadowLayer(shadowRadiusOff, shadowDxOff, shadowDyOff, shadowColorOff);
        }
    }

    @Override
    public boolean performClick() {
        // Both click paths read the resource before the click is handled.
        readButtonText();
        return super.performClick();
    }

    @Override
    public boolean callOnClick() {
        readButtonText();
        return super.callOnClick();
    }

    // Reads the string resource; the result is not used.
    private void readButtonText() {
        getResources().getString(R.string.crashlytics_button_text);
    }

}
