/*
 * Extends dh with two accessors: a schema version number and a Realm file name.
 */
package com.fenlazo.locator.data.realm.migration;

import io.realm.dh;

public interface StalloneRealmMigration extends dh {

    int getRealmSchemeVersion();

    String getRealmFileName();

}
