/*
 * Turns a list of custom restrictions into rows for one websites screen: a header row whose title,
 * subtitle and image depend on whether the list has entries, followed by one content row for each
 * restriction. The context, delete callback, screen variant and child name are fixed at
 * construction and read on every build. A delete click on a row goes to the callback together with
 * the screen variant, so the removal itself happens outside this class.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.fenlazo.cni.contentfiltering.models.CustomRestriction;
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model.ListWebsiteContentModel_;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model.ListWebsiteHeaderModel_;

import java.util.List;

public class EpoxyListWebsiteController extends TypedEpoxyController<List<CustomRestriction>> {

    private final Context context;
    private final AdapterCallbacks callbacks;
    private final WebsitesViewEnum viewEnum;
    private final String childName;

    /**
     * buildModels calls setters on this field without a null check, so it must hold a header model
     * before the first build runs.
     */
    ListWebsiteHeaderModel_ header;

    /**
     * Adapter Listener interface
     */
    public interface AdapterCallbacks{
        /**
         * Receives the screen variant along with the restriction, so one listener can tell apart
         * lists built for different variants.
         */
        void onRestrictionRemoved(WebsitesViewEnum viewEnum,
                                  CustomRestriction restriction);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param listener listener
     * @param viewEnum view enum type
     */
    public EpoxyListWebsiteController(Context context, AdapterCallbacks listener,
                                      WebsitesViewEnum viewEnum, String childName){
        this.context = context;
        this.callbacks = listener;
        this.viewEnum = viewEnum;
        this.childName = childName;
    }

    /**
     * Build model
     *
     * @param restrictions list of restrictions
     */
    @Override
    protected void buildModels(List<CustomRestriction> restrictions) {
        int subtitleResId;
        // Null and empty lists get the same text: both pick the no-restriction subtitle.
        if (restrictions == null || restrictions.isEmpty()){
            // select correct text for case when there is no custom restriction
            subtitleResId = viewEnum.getNullSubtitle();
        } else {
            subtitleResId = viewEnum.getSubtitle();
        }

        // The subtitle resource is formatted with childName as its argument, and the image shows
        // only when there is nothing to list. For example, an empty list gives the null subtitle
        // and a visible image, while a list of two gives the normal subtitle and a hidden image.
        header.setTitle(context.getString(viewEnum.getTitle()))
                .setSubtitle(context.getString(subtitleResId, childName))
                        .setImageVisible(restrictions == null || restrictions.size() == 0)
                                .b(this);

        // A null list still gets the header above, and only the rows are skipped. An empty list
        // gets past this check, and the loop then runs zero times.
        if (restrictions == null) return;

        for (CustomRestriction restriction : restrictions){
            // The click lambda reads the restriction from the clicked model rather than from the
            // loop variable, and passes this controller's variant with it.
            new ListWebsiteContentModel_(restriction)
                .onDeleteClick((listWebsiteContentModel, listWebsiteContentView, view, i) ->
                        callbacks.onRestrictionRemoved(viewEnum,
                                listWebsiteContentModel.getRestriction()))
                    .b(this);
        }
    }
}
