/*
 * Shared id contract: a chainable setId and a matching getId.
 */
package com.fenlazo.locator.data.entity;

import io.realm.di;

public interface Entity extends di {
    Entity setId(String id);
    String getId();
}
