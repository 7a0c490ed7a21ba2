/*
 * Keeps the controller's header auto-model under this helper's control. Each reset first compares
 * the controller's field with the model saved at the previous reset, then installs a new header
 * with its reset id and saves it for the next comparison. The saved reference is the only state
 * carried between resets.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy;

import com.airbnb.epoxy.c;
import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model.MoreInfoHeaderModel_;

/**
 * Recreates the controller's header model before each build and checks that it was not reassigned or re-identified.
 */
public class EpoxyMoreInfoController_EpoxyHelper extends c<EpoxyMoreInfoController> {
  private final EpoxyMoreInfoController controller;

  /**
   * Null until the first reset, so the first check passes only if the controller's field is also
   * still null.
   */
  private n header;

  public EpoxyMoreInfoController_EpoxyHelper(EpoxyMoreInfoController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Runs before the field is replaced, so a header the controller reassigned or re-identified
    // since the last reset is caught.
    validateModelsHaveNotChanged();
    controller.header = new MoreInfoHeaderModel_();
    controller.header.resetId();
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    // The expected id matches resetId: header -1.
    validateSameModel(header, controller.header, "header", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(n expectedObject, n actualObject, String fieldName,
      int id) {
    // Example: if the controller put its own model in header between resets, the references differ
    // and this throws. If it kept the model but set its id to 5, the second check throws because 5
    // is not -1.
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null field skips the id check; only the reference check applies to it.
    if (actualObject != null && actualObject.id != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    header = controller.header;
  }
}
