// Alias of Dagger's dagger.MembersInjector under its obfuscated name.
package dagger;

public interface a_2<T> extends MembersInjector<T> {
}
