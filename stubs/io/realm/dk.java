// Stand-in for Realm's RealmObject under its obfuscated name io.realm.dk, written from the app's calls.
package io.realm;

public abstract class dk extends RealmObject {
}
