// Stand-in for Realm's RealmConfiguration, written from the app's calls.
package io.realm;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Names one in-memory store; every instance is a dd built by dd.a_2. */
public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final dh migration;
    /**
     * The store never reads this key, so nothing is encrypted, unlike Realm.
     */
    final byte[] encryptionKey;
    final Set<Object> modules;

    RealmConfiguration(String name, long schemaVersion, dh migration, byte[] encryptionKey, Set<Object> modules) {
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
        this.encryptionKey = encryptionKey;
        this.modules = Collections.unmodifiableSet(new HashSet<>(modules));
    }
}
