/*
 * Turns a list of AddWebsiteModel entries into list rows: one header model first, then one content
 * row per entry. Each row's click goes to the AdapterCallbacks given at construction, along with
 * that entry's type.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AddWebsiteModel;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model.AddWebsiteContentModel_;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model.AddWebsiteHeaderModel_;

import java.util.List;

/**
 * Epoxy Controller for the add website list
 *
 */
public class EpoxyAddWebsiteController extends TypedEpoxyController<List<AddWebsiteModel>> {

    /**
     * Interface for communication via adapter
     */
    public interface AdapterCallbacks {

        /**
         * Clicked on a add website type
         *
         */
        void onTypeClicked(AddWebsiteModel.Type type);
    }

    /**
     * Shared by every content row's click listener, so all row clicks reach this one receiver.
     */
    private final AdapterCallbacks callbacks;
    /**
     * buildModels calls a method on this field, so it must hold a header model before the first
     * build.
     */
    AddWebsiteHeaderModel_ header;


    /**
     * Constructor
     *
     * @param callbacks CallBack for item clicks
     */
    public EpoxyAddWebsiteController(AdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    protected void buildModels(List<AddWebsiteModel> data) {
        // Runs before the loop, so the header step comes ahead of the rows; with an empty list
        // only this step runs.
        header.b(this);

        // Rows follow list order, and each lambda captures its own model, so tapping the second
        // row reports the second entry's type.
        for (AddWebsiteModel model : data) {
            add(new AddWebsiteContentModel_(model)
                    .clickListener(v -> callbacks.onTypeClicked(model.getModelType())));
        }
    }

}
