/*
 * Supplies BitmapDecoder instances for injection: each get call builds a new decoder with whatever
 * Context the provider returns at that moment, so no decoder is kept.
 */
package com.fenlazo.locator.presentation.photopicker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapDecoder_Factory implements Factory<BitmapDecoder> {
  private final Provider<Context> contextProvider;

  /**
   * The assert checks the provider only when Java assertions are enabled.
   */
  public BitmapDecoder_Factory(Provider<Context> contextProvider) {  assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final BitmapDecoder get() {  return new BitmapDecoder(contextProvider.get());
  }

  public static Factory<BitmapDecoder> create(Provider<Context> contextProvider) {    return new BitmapDecoder_Factory(contextProvider);
  }
}
