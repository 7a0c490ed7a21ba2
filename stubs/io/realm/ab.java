// Stand-in for Realm's Case under its obfuscated name io.realm.ab, written from the app's calls.
package io.realm;

public enum ab {
    SENSITIVE,
    INSENSITIVE
}
