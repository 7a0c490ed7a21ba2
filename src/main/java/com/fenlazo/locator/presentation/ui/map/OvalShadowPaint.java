/*
 * Solid, antialiased fill paint for the oval under the pin, coloured from a resource read through
 * the decorator's context.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.fenlazo.locator.R;

class OvalShadowPaint extends Paint {

    final MapPinDecorator decorator;

    OvalShadowPaint(final MapPinDecorator decorator) {
        super();

        this.decorator = decorator;

        setAntiAlias(true);
        setColor(ContextCompat.getColor(decorator.context, R.color.map_pin_oval_shadow_color));
        setStyle(Paint.Style.FILL);
    }
}
