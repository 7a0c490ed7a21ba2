// Alias of Dagger's dagger.internal.Preconditions (final) under its obfuscated name: forwards the statics.
package dagger.a;

import dagger.internal.Preconditions;

public final class g {
  private g() {
  }

  public static <T> T checkNotNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
