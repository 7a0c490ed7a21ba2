/*
 * Non-instantiable holder for a Parameter annotation whose SOURCE retention keeps it out of class
 * files and reflection.
 */
package com.fenlazo.cni.dependencyinjection.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Qualifiers {
  private Qualifiers() {
  }

  /**
   * Qualifier for Parameter types.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Parameter {
  }
}
