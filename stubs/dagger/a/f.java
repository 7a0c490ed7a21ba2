// Alias of Dagger's dagger.internal.MembersInjectors (final) under its obfuscated name: forwards the statics.
package dagger.a;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class f {
  private f() {
  }

  /** MembersInjectors.injectMembers: injects the instance and hands it back. */
  public static <T> T a(MembersInjector<T> membersInjector, T instance) {
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  /** MembersInjectors.noOp() under the obfuscated name of its enum. */
  public enum a_2 implements dagger.a_2<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
      MembersInjectors.noOp().injectMembers(instance);
    }
  }
}
