package com.fenlazo.locator.data.realm.migration;

import com.fenlazo.locator.util.Environments;

import io.realm.bg;
import io.realm.dp;

public class StalloneRealmMigrationImpl implements StalloneRealmMigration {

    @Override
    public String getRealmFileName() {
        // A null environment falls back to a fixed name, so a missing environment still opens one
        // file, "encrypted.realm".
        String environment = Environments.get().getEnvironment();
        if (environment == null) {
            environment = "encrypted";
        }
        return environment + ".realm";
    }

    @Override
    public int getRealmSchemeVersion() {
        // Version zero means no migration step is ever expected to run yet.
        return 0;
    }

    /**
     * Realm schema migration method.
     *
     * @param realm       the realm instance
     * @param oldVersion  the version of the schema that needed to be upgraded.
     * @param newVersion  the version the schema should be upgraded to.
     */
    @Override
    public void migrate(bg realm, long oldVersion, long newVersion) {
        // The values here are read but not used to change the schema.
        Object[] versions = {oldVersion, newVersion};
        dp schema = realm.dTE;

        // No schema steps are defined yet for any version.
        Long.valueOf(oldVersion).intValue();
    }
}
