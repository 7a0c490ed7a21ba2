/*
 * Keeps the controller's header, summary and footer fields under its own control. resetAutoModels
 * first checks that the fields still hold the instances saved on the previous call, then replaces
 * them with fresh models, then saves those for the next check. The private fields mirror the
 * controller's fields between calls, so the order validate, assign, save matters. Saving before
 * assigning would make the next validation throw even when the controller left the fields alone.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy;

import com.airbnb.epoxy.c;
import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeFooterModel_;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeHeaderModel_;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model.BlockCustomizeSummaryModel_;

public class EpoxyCustomizeController_EpoxyHelper extends c<com.fenlazo.cni.contentfiltering.screens.customize.epoxy.EpoxyCustomizeController> {
  private final com.fenlazo.cni.contentfiltering.screens.customize.epoxy.EpoxyCustomizeController controller;

  private n header;

  private n summary;

  private n footer;

  public EpoxyCustomizeController_EpoxyHelper(
      com.fenlazo.cni.contentfiltering.screens.customize.epoxy.EpoxyCustomizeController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // On the first call both the saved and the controller fields are still null, so the instance
    // check passes and the id checks are skipped.
    validateModelsHaveNotChanged();

    controller.header = new BlockCustomizeHeaderModel_();
    controller.header.clearId();

    controller.summary = new BlockCustomizeSummaryModel_();
    controller.summary.clearId();

    controller.footer = new BlockCustomizeFooterModel_();
    // The footer gets id -3, the value validateSameModel expects for it; the other two use clearId
    // instead.
    controller.footer.useFooterId();

    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(header, controller.header, "header", -1);
    validateSameModel(summary, controller.summary, "summary", -2);
    validateSameModel(footer, controller.footer, "footer", -3);

    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Compares references, not equals, so even an equal but newly created model assigned by the
   * controller throws IllegalStateException; a non-null model also throws when its id differs from
   * modelPosition widened to long.
   */
  private void validateSameModel(n savedModel, n newModel,
      String fieldName, int modelPosition) {
    if (savedModel != newModel) {
      throw new IllegalStateException(
        "Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
        + controller.getClass().getSimpleName()
        + "#"
        + fieldName
        + ")");
    }

    if (newModel != null)  {
      long expectedId = modelPosition;
      if (newModel.id != expectedId) {
              throw new IllegalStateException(
        "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
        + controller.getClass().getSimpleName()
        + "#"
        + fieldName
        + ")");
      }
    }
  }

  private void saveModelsForNextValidation() {
    header = controller.header;
    summary = controller.summary;
    footer = controller.footer;
  }
}
