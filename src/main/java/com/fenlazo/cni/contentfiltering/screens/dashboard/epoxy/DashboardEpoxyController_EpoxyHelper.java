/*
 * Owns the controller's header, blockWebsites and filters fields. Each resetAutoModels call first
 * checks that the fields still hold exactly the models it stored last time, with ids -1, -2 and
 * -3. It then replaces them with new models carrying those ids and stores them for the next call.
 * A reassignment or id change made between calls surfaces as an IllegalStateException on the
 * following call. On the first call both the stored fields and the controller fields are null, so
 * the check passes.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy;

import com.airbnb.epoxy.c;
import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.BlockWebsitesModel_;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.FiltersModel_;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model.HeaderModel_;

/**
 * Recreates the controller's fixed models and checks that they were not reassigned or re-identified.
 */
public class DashboardEpoxyController_EpoxyHelper extends c<DashboardEpoxyController> {

  private final DashboardEpoxyController controller;

  private n header;

  private n blockWebsites;

  private n filters;

  public DashboardEpoxyController_EpoxyHelper(DashboardEpoxyController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation has to come before the new models are created; run afterwards, it would compare
    // the stored models against brand-new instances and throw every time.
    validateModelsHaveNotChanged();
    controller.header = new HeaderModel_();
    controller.header.setHeaderId();
    controller.blockWebsites = new BlockWebsitesModel_();
    controller.blockWebsites.setBlockWebsitesId();
    controller.filters = new FiltersModel_();
    controller.filters.setFiltersId();
    // Stored after creation so that the next call compares against these exact instances.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(header, controller.header, "header", -1);
    validateSameModel(blockWebsites, controller.blockWebsites, "blockWebsites", -2);
    validateSameModel(filters, controller.filters, "filters", -3);
    super.validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Compares by reference, so an equal but different instance still fails; the id check is skipped
   * for a null field, as before the first reset, and otherwise needs for example -2 for
   * blockWebsites.
   */
  private void validateSameModel(n previousModel, n newModel, String
      modelName, int modelPosition) {
    if (previousModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
    if (newModel != null && newModel.id != modelPosition) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    header = controller.header;
    blockWebsites = controller.blockWebsites;
    filters = controller.filters;
  }
}
