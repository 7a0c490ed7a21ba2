// Stand-in for Realm's RealmModel under its obfuscated name io.realm.di, written from the app's calls.
package io.realm;

/** Marker of a class the store keeps; RealmModel extends it, so both names are accepted everywhere. */
public interface di {
}
