// Stand-in for Realm's DynamicRealm under its obfuscated name io.realm.bg, written from the app's calls.
package io.realm;

/** Handed to a migration while the store's schema version is raised. */
public class bg {
    /** The schema of the store being migrated. */
    public final dp dTE;

    bg(dp schema) {
        this.dTE = schema;
    }
}
