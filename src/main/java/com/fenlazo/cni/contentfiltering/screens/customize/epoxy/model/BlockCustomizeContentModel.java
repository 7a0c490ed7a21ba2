/*
 * Binds one restriction row. The restriction given at construction supplies the image, title and
 * detail, while the selection, expanded state and listeners come from fields set through
 * BlockCustomizeContentModel_.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeContentView;
import com.fenlazo.locator.R;

public class BlockCustomizeContentModel extends n {
    private final Restriction restriction;

    boolean selected;
    boolean moreInfoOpened;
    View.OnClickListener dropdownListener;
    CompoundButton.OnCheckedChangeListener switchListener;

    /**
     * restriction must be non-null, since its id is read right away.
     */
    public BlockCustomizeContentModel(Restriction restriction) {
        this.restriction = restriction;
        s(restriction.getId());
    }

    @Override
    public final void F(Object object) {
        // Sets each of these view properties on every bind, passing the listeners even when they
        // are null.
        BlockCustomizeContentView view = (BlockCustomizeContentView) object;
        view.setDropdownOnClickListener(dropdownListener);
        view.setSwitchOnClickListener(switchListener);
        view.setImage(restriction.getIconUrl());
        view.setTitle(restriction.getName());
        view.setDetail(restriction.getDescription());
        view.setSelected(selected);

        // GONE rather than INVISIBLE, so the collapsed detail takes no layout space.
        if (moreInfoOpened) {
            view.setExpandedDetailVisibility(View.VISIBLE);
        } else {
            view.setExpandedDetailVisibility(View.GONE);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_customize_content_model;
    }
}
