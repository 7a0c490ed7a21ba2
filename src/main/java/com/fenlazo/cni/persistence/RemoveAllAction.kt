package com.fenlazo.cni.persistence

import io.realm.Realm
import io.realm.RealmObject

/**
 * Clears all a class of models from realm
 */
internal class RemoveAllAction<T : RealmObject>(private val klass: Class<T>): (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // The query has no conditions, so it covers every stored object of klass.
        realm.where(klass).OJ().Ow()
    }
}
