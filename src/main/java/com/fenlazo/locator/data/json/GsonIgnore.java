/*
 * Marks a field for GsonIgnoreStrategy to drop; runtime retention lets reflection see it.
 */
package com.fenlazo.locator.data.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GsonIgnore {
}
