/*
 * Supplies DismissedAccessDetailStoreImpl to dependency injection. One stateless factory is shared
 * through getInstance, and each get call builds a new store.
 */
package com.fenlazo.locator.data.stores.impl;

import dagger.internal.Factory;

public final class DismissedAccessDetailStoreImpl_Factory implements Factory<DismissedAccessDetailStoreImpl> {
  private static final DismissedAccessDetailStoreImpl_Factory INSTANCE = new DismissedAccessDetailStoreImpl_Factory();

  @Override
  public final DismissedAccessDetailStoreImpl get() {  
    return new DismissedAccessDetailStoreImpl();
  }

  public static Factory<DismissedAccessDetailStoreImpl> getInstance() {
    return INSTANCE;
  }
}
