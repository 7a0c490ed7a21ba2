// Stand-in for Realm's RealmSchema under its obfuscated name io.realm.dp, written from the app's calls.
package io.realm;

/** The in-memory store has no fixed schema; migrations only read this field. */
public class dp {
    dp() {
    }
}
