package com.fenlazo.contentfiltering.app.utils.persistence.realm;

import io.realm.annotations.RealmModule;

/**
 * Module for CNI child realm db
 *
 */
@RealmModule
public class CNIChildRealmModule {}
