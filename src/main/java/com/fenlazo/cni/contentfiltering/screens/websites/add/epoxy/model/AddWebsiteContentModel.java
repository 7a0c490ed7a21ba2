/*
 * Binds one AddWebsiteModel onto an AddWebsiteContentView. The title and description text come
 * from the model's type, and the restriction count fills the subtitle and a count badge shown only
 * when positive. The type also picks the image and its background, and the click listener set
 * through the subclass is attached to the whole view.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AddWebsiteModel;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view.AddWebsiteContentView;
import com.fenlazo.cni.util.ViewUtils;
import com.fenlazo.locator.R;

import java.text.MessageFormat;

public class AddWebsiteContentModel extends n {

    AddWebsiteModel model;
    View.OnClickListener clickListener;

    public AddWebsiteContentModel(AddWebsiteModel model) {
        this.model = model;
        this.h(model.getModelType().getName());
    }

    @Override
    public final void F(Object object) {
        AddWebsiteContentView contentView = (AddWebsiteContentView) object;
        contentView.setTitle(contentView.getResources().getString(this.model.getModelType().getName()));

        int numRestrictions = this.model.getNumRestrictions();
        // The description string is used as a MessageFormat pattern, with the restriction count as
        // argument {0}.
        contentView.setSubtitle(MessageFormat.format(contentView.getResources().getString(this.model.getModelType().getDescription()), numRestrictions));
        contentView.setSitesCount(numRestrictions);

        // With zero restrictions the badge is hidden, though its text was still set just above.
        ViewUtils.setVisible(numRestrictions > 0, contentView.sitesCount);

        // Only the BLOCKED type gets the blocked background; every other type gets the trusted
        // one.
        contentView.setImage(this.model.getModelType().getImage(), this.model.getModelType().equals(AddWebsiteModel.Type.BLOCKED));
        contentView.setOnClickListener(this.clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_add_website_content_model;
    }
}
