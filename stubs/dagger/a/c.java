// Alias of Dagger's dagger.internal.Factory under its obfuscated name.
package dagger.a;

import dagger.internal.Factory;

public interface c<T> extends Factory<T> {
}
