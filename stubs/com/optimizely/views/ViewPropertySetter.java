// Stand-in for Optimizely's ViewPropertySetter: reads and sets the view properties the editor
// changes (text, textColor, backgroundColor, alpha, hidden).
package com.optimizely.views;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyViewModule;

import java.util.HashMap;
import java.util.Map;

public final class ViewPropertySetter {
    private ViewPropertySetter() {
    }

    public static Map<String, Object> getProperties(View view, Optimizely optimizely, OptimizelyViewModule viewModule) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("alpha", (double) view.getAlpha());
        properties.put("hidden", view.getVisibility() != View.VISIBLE);
        if (view.getBackground() instanceof ColorDrawable) {
            properties.put("backgroundColor", ((ColorDrawable) view.getBackground()).getColor());
        }
        if (view instanceof TextView) {
            properties.put("text", String.valueOf(((TextView) view).getText()));
            properties.put("textColor", ((TextView) view).getCurrentTextColor());
        }
        return properties;
    }

    public static void setProperty(View view, String property, Object value, Optimizely optimizely, OptimizelyViewModule viewModule) {
        if (property == null) {
            return;
        }
        switch (property) {
            case "alpha":
                if (value instanceof Number) {
                    view.setAlpha(((Number) value).floatValue());
                }
                break;
            case "hidden":
                view.setVisibility(Boolean.TRUE.equals(value) ? View.INVISIBLE : View.VISIBLE);
                break;
            case "backgroundColor":
                if (value instanceof Number) {
                    view.setBackgroundColor(((Number) value).intValue());
                }
                break;
            case "text":
                if (view instanceof TextView) {
                    ((TextView) view).setText(value == null ? "" : String.valueOf(value));
                }
                break;
            case "textColor":
                if (view instanceof TextView && value instanceof Number) {
                    ((TextView) view).setTextColor(((Number) value).intValue());
                }
                break;
            default:
                optimizely.verboseLog("ViewPropertySetter", "Unsupported property %1$s", property);
        }
    }
}
