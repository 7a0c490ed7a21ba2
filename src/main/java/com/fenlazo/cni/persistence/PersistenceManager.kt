/*
 * Blocking Realm helpers that each refuse to run on the main thread and open the default Realm for
 * the one call. Writes (update, removeAll, remove) go through useRealm, which runs an action
 * inside a transaction and closes the realm when it ends. copyFirstByField opens the realm with
 * plain use, outside any transaction. whereEqualTo turns an untyped value into a typed equality
 * filter for both the lookup and the delete path.
 */
package com.fenlazo.cni.persistence

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date
import javax.inject.Inject

class PersistenceManager @Inject constructor() {

    companion object {

        @JvmStatic
        fun <T : RealmObject> update(realmObject: T) {
            checkNotMainThread()
            Realm.getDefaultInstance().useRealm { it.c(realmObject) }
        }

        @JvmStatic
        fun <T : RealmObject> copyFirstByField(clazz: Class<T>, field: String, value: Any): T? {
            checkNotMainThread()
            // The result is handed to realm.e while the realm is still open, because use closes it
            // as soon as this block returns.
            Realm.getDefaultInstance().use { realm ->
                val dbResult = whereEqualTo(realm.where(clazz), field, value).OK()
                return if (dbResult != null && dbResult.isValid) {
                    realm.e(dbResult)
                } else {
                    null
                }
            }
        }

        /**
         * Deletes every stored object of the class, in a transaction.
         */
        @JvmStatic
        fun <T : RealmObject> removeAll(clazz: Class<T>) {
            checkNotMainThread()
            // RemoveAllAction carries the class so the transaction body can build its query.
            Realm.getDefaultInstance().useRealm(RemoveAllAction(clazz))
        }

        /**
         * Runs the action in a transaction and closes the realm afterwards
         */
        fun Realm.useRealm(action: (realm: Realm) -> Unit) {
            // The transaction and the close both happen in this one call, so the action must not
            // keep the realm past its return.
            use { realm -> realm.a(Realm.Transaction { action(realm) }) }
        }

        private fun <T : RealmObject> whereEqualTo(query: RealmQuery<T>, field: String, value: Any): RealmQuery<T> {
            // Picks the equalTo overload from the runtime type, e.g. 5 (an Int) takes the Int
            // overload while 5L takes the Long one; any other type, such as a List, throws
            // IllegalArgumentException before a query runs.
            return when (value) {

                is String -> query.equalTo(field, value)

                is Long -> query.equalTo(field, value)

                is Int -> query.equalTo(field, value)

                is Short -> query.equalTo(field, value)

                is Byte -> query.equalTo(field, value)

                is Float -> query.equalTo(field, value)

                is Double -> query.equalTo(field, value)

                is Boolean -> query.equalTo(field, value)

                is Date -> query.equalTo(field, value)

                is ByteArray -> query.equalTo(field, value)

                else -> throw IllegalArgumentException("$value is not of the proper type.")

            }
        }

        private fun checkNotMainThread() {
            // A worker thread with no looper gives null here, which differs from the main looper
            // and so passes.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                throw RuntimeException("Cannot access persistence on main thread.")
            }
        }
    }

    fun <T : RealmObject> remove(clazz: Class<T>, field: String, value: Any) {
        checkNotMainThread()
        // Uses the companion's useRealm and whereEqualTo, so the delete runs in a transaction;
        // when the query yields null, ?. skips the delete.
        Realm.getDefaultInstance().useRealm {
            val dbResult = whereEqualTo(it.where(clazz), field, value).OK()
            dbResult?.deleteFromRealm()
        }
    }
}
