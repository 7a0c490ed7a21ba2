package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model.MoreInfoContentModel_;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model.MoreInfoHeaderModel_;

public class EpoxyMoreInfoController extends TypedEpoxyController<MoreInfoData> {
	
    MoreInfoHeaderModel_ header;

    /**
     * Builds the models: one header with the title, then one content model per header/body pair.
     *
     * @param data  the data carrier object.
     */
    @Override
    protected void buildModels(final MoreInfoData data) {       

    	header.title(data.getTitle()).b(this);
    	
    	// Iterates over the headers, so the bodies array must have at least as many entries as
    	// headers or get(i) throws. Extra bodies are ignored.
    	for (int i = 0; i < data.getHeaders().size(); i++) {
    		String header = data.getHeaders().get(i);
    		
    		// The header text doubles as the model id, so two identical headers would give
    		// duplicate ids.
    		add(new MoreInfoContentModel_()
    				.id(header)
    				.header(header)
    				.body(data.getBodies().get(i)));
    	}
    }
}
