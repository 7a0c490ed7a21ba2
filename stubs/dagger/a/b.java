// Alias of Dagger's dagger.internal.DoubleCheck (final) under its obfuscated name: forwards the static.
package dagger.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class b {
  private b() {
  }

  /** DoubleCheck.provider: one instance from the delegate, created on first get. */
  public static <T> Provider<T> a(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }
}
