/*
 * Holds a given Realm configuration and hands it back unchanged from realmConfig().
 */
package com.fenlazo.contentfiltering.app.dagger

import io.realm.RealmConfiguration

class RealmConfigModule(val realmConfig: RealmConfiguration) {

    fun realmConfig(): RealmConfiguration {
        return realmConfig
    }
}
