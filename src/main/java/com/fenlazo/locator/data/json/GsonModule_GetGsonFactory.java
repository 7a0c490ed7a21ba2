/*
 * Dagger factory that calls GsonModule.getGson on each get. It throws a NullPointerException with
 * the given message if that returns null. create only wraps the module in a new factory.
 */
package com.fenlazo.locator.data.json;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_GetGsonFactory implements Factory<Gson> {
  private final GsonModule module;
  
  public GsonModule_GetGsonFactory(GsonModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override
  public final Gson get() {
    
    return Preconditions.checkNotNull(
      module.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(GsonModule module) {
    return new GsonModule_GetGsonFactory(module);
  }
}
