// Stand-in for Realm's RealmMigration under its obfuscated name io.realm.dh, written from the app's calls.
package io.realm;

public interface dh {
    void migrate(bg realm, long oldVersion, long newVersion);
}
