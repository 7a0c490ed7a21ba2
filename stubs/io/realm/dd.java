// Stand-in for Realm's RealmConfiguration (and its Builder as dd.a_2) under the obfuscated name io.realm.dd, written from the app's calls.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.HashSet;

public class dd extends RealmConfiguration {

    dd(a_2 builder) {
        super(builder.name, builder.schemaVersion, builder.migration, builder.key, builder.dVS);
    }

    /** RealmConfiguration.Builder. */
    public static class a_2 {
        /** The modules of the schema; callers replace the contents directly. */
        public final HashSet<Object> dVS = new HashSet<>();
        private String name = "default.realm";
        private long schemaVersion;
        private dh migration;
        private byte[] key;

        /**
         * The Builder needs no Android context here and its module set dVS starts empty, unlike
         * Realm, whose Builder throws IllegalStateException when Realm.init has not been called
         * and starts with the default module when there is one.
         */
        public a_2() {
        }

        /** name */
        public a_2 gZ(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        /** schemaVersion */
        public a_2 as(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** migration */
        public a_2 a(dh migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        /** encryptionKey */
        public a_2 B(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            this.key = key.clone();
            return this;
        }

        /** build */
        public dd OH() {
            for (Object module : dVS) {
                if (module == null || !module.getClass().isAnnotationPresent(RealmModule.class)) {
                    throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
            }
            return new dd(this);
        }
    }
}
