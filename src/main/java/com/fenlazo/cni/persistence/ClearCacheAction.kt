/*
 * Realm action object, typed (Realm) -> Unit so useRealm can run it.
 */
package com.fenlazo.cni.persistence

import io.realm.Realm

internal object ClearCacheAction : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        realm.Or()
    }
}
