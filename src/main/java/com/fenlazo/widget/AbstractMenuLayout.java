package com.fenlazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract class for all types of menu layouts this abstract methods provide options like animate the carat icon and
 * get selected children.
 */
public abstract class AbstractMenuLayout extends ViewGroup {

    /**
     * Create a new AbstractMenuLayout for the specified context.
     */
    public AbstractMenuLayout(Context context) {
        // Only the context is known here; subclasses get no XML attributes through this path.
        super(context);
    }

    /**
     * Create a new AbstractMenuLayout for the specified context and with the specified attributes.
     *
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public AbstractMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Create a new AbstractMenuLayout for the specified context, with the specified attributes,
     * and the specified base style.
     *
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
     *                     that supplies default values for the view.
     *                     <p>Can be 0 to not look for defaults.</p>
     */
    public AbstractMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // A defStyleAttr of 0 skips theme defaults, as the javadoc above states.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Get the view that is highlighted or selected/pressed currently.
     *
     * @return View that is currently selected.
     */
    public abstract View getSelectedChildView();

    /**
     * This interface receives the new offset that the carat view should move to during animation.
     */
    public interface OnAnimateCaratListener {

        /**
         * Update the new offset position for the carat view associated with this menu layout during animation.
         * @param offsetPosition The new offset it should move to.
         */
        void setCaratOffset(int offsetPosition);

    }

    /**
     * Implementations push new carat offsets to this listener while the menu animates, so the
     * carat can follow the selected child.
     */
    public abstract void setAnimateCaratListener(final OnAnimateCaratListener listener);


}
