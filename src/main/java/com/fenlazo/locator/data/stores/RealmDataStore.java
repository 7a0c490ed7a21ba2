/*
 * Implements IDataStore on Realm. Each operation starts a one-value s chain, passes it through f
 * with Rx2Schedulers.scheduledThread before its Realm work and through f with persistenceThread at
 * the end. All operations share one lazily opened Realm in mRealm, which getStore opens and
 * closeRealm closes and clears. Writes run inside a lambda passed to the Realm's a method. Reads
 * pass each object they return through the Realm's e method.
 */
package com.fenlazo.locator.data.stores;

import android.text.TextUtils;

import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;
import com.fenlazo.util.debug.Log;

import io.reactivex.s;
import io.realm.ab;
import io.realm.da;
import io.realm.dd;
import io.realm.dn;
import io.realm.do_;

import java.util.ArrayList;
import java.util.List;

public class RealmDataStore implements IDataStore {

    /**
     * Null until getStore first opens it, and null again after closeRealm closes it.
     */
    da mRealm = null;

    /**
     * Place entities of given type into the database. If database already has entity of such type with same id,
     * it's replaced.
     * 
     * @return a {@link s} emitting whether the entities were saved.
     */
    @Override
    public final <P extends Entity> s<Boolean> saveAll(final P... entities) {
        // The seed value 1 is unused. The lambda writes every entity in one a call and reaches
        // return true only if that call does not throw.
        return s.bf(1)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> {
                    final da mRealm = getStore();
                    mRealm.a(realm -> saveEntities(entities, realm));

                    return true;
                })
                .m(throwable -> {
                    // A throwable from the write reaches this lambda, is logged to Log and
                    // Crashlytics, and becomes false, so the caller gets false instead of an
                    // error.
                    Log.errorThrowable(throwable);

                    CrashlyticsUtil.logException(throwable);

                    return false;
                })
                .f(Rx2Schedulers.persistenceThread());
    }

    /**
     * Calls d once per entity in array order. With an empty array nothing is written, yet saveAll
     * still reports true.
     */
    static final void saveEntities(Entity[] entities, da realm) {
        for (final Entity entity : entities) {
            realm.d(entity);
        }
    }

    @Override
    public final <P extends Entity> s<P> findFirst(Class<P> clazz, String fieldName, String... fieldValues) {
        // Passes fieldName, the whole fieldValues array and ab.SENSITIVE to the query's a method.
        // There is no error lambda here, so a query failure reaches the subscriber as an error
        // rather than as false.
        return s.bf(clazz)
                .f(Rx2Schedulers.scheduledThread())
                .h(ignore -> {
                    return getStore().M(clazz).a(fieldName, fieldValues, ab.SENSITIVE).OJ();
                })
                .l(underlying -> {
                    return getStore().e(underlying);
                }).f(Rx2Schedulers.persistenceThread());
    }

    @Override
    public final <P extends Entity> s<List<P>> getAll(final Class<P> clazz) {
        // There is no error lambda, so a failed query reaches the subscriber. The results are
        // converted through toList.
        return s.bf(clazz)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> getStore().M(clazz).OJ())
                .l(this::toList)
                .f(Rx2Schedulers.persistenceThread());
    }

    @Override
    public final <P extends Entity> s<List<P>> findInRange(final Class<P> clazz, final String fieldName,
                                                            final long startMillis, final long endMillis) {
        // startMillis and endMillis go unchanged to the query's c method together with fieldName.
        return s.bf(clazz)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> getStore().M(clazz)
                        .c(fieldName, startMillis, endMillis)
                        .OJ())
                .l(this::toList)
                .f(Rx2Schedulers.persistenceThread());
    }

    @Override
    public final <P extends Entity> s<Boolean> deleteAll(Class<P> clazz) {
        // A null fieldName makes deleteWhere skip the filter, so every object of clazz is deleted
        // and fieldValue plays no part.
        return deleteByField(null, null, clazz);
    }

    @Override
    public final s<Boolean> clearAll() {
        // First empties the Realm in a transaction through clearRealm, with failures logged and
        // turned into false as in saveAll. The b step pairs that result with a second chain:
        // closeRealm's result goes to isTrue, then getStore supplies the configuration, which
        // reopens a fresh Realm because closeRealm cleared mRealm. That configuration goes through
        // isNotNull and isValid, and an error becomes alwaysFalse. The combiner returns
        // identity(delClearSuccess), so the final value is the clear result and deleteSuccess is
        // not used.
        return s.bf(1)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> {
                    getStore().a(RealmDataStore::clearRealm);

                    return true;
                })
                .m(throwable -> {
                    Log.errorThrowable(throwable);

                    CrashlyticsUtil.logException(throwable);

                    return false;
                })
                .b(delClearSuccess -> {
                    // Closes the Realm instance, thus the contents under the
                    // Realm will be deleted.
                    return closeRealm()
                            .b(RealmDataStore::isTrue)
                            .l(ignore -> getStore().getConfiguration())
                            .b(RealmDataStore::isNotNull)
                            .l(RealmDataStore::isValid)
                            .m(ignore -> alwaysFalse())
                            .bg(false);
                }, (delClearSuccess, deleteSuccess) -> identity(delClearSuccess))
                .f(Rx2Schedulers.persistenceThread());
    }

    static final void clearRealm(da transaction) {
            transaction.Or();
    }

    /**
     * Used as clearAll's combiner, so the clear result passes through unchanged.
     */
    static final Boolean identity(Boolean pBool) throws Exception {
        return pBool;
    }

    @Override
    public final <P extends Entity> s<Boolean> deleteByField(final String fieldName, final String fieldValue, final Class<P> clazz) {
        return s.bf(clazz)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> {
                    getStore().a(transaction -> deleteWhere(clazz, fieldName, fieldValue, transaction));

                    return true;
                })
                .m(throwable -> {
                    Log.errorThrowable(throwable);

                    CrashlyticsUtil.logException(throwable);

                    return false;
                })
                .f(Rx2Schedulers.persistenceThread());
    }

    /**
     * A null or empty fieldName, tested with TextUtils.isEmpty, leaves the query unfiltered; this
     * is how deleteAll removes everything. Otherwise aC gets fieldName and fieldValue before OJ
     * and Ow run.
     */
    static final void deleteWhere(final Class clazz, final String fieldName, final String fieldValue,
                                  final da transactionRealm) {
        final dn query = transactionRealm.M(clazz);

        if (!TextUtils.isEmpty(fieldName)) {
            query.aC(fieldName, fieldValue);
        }

        query.OJ().Ow();
    }

    @Override
    public final <P extends Entity> s<P> getFirst(final Class<P> clazz) {
        // Wrapping OK's result in Optional keeps a null first object out of the chain as a bare
        // null. Optional::isPresent and Optional::get handle it, and J receives clazz before the
        // object goes to e.
        return s.bf(clazz)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> Optional.ofNullable(getStore().M(clazz).OK()))
                .b(Optional::isPresent)
                .l(Optional::get)
                .J(clazz)
                .l(getAsEntity -> getStore().e(getAsEntity))
                .f(Rx2Schedulers.persistenceThread());
    }

    @Override
    public final <P extends Entity> s<Boolean> saveSingleton(final P singleton) {
        // A null singleton is turned down before any chain is built, with an
        // IllegalArgumentException given to ab, so it is neither logged nor turned into false.
        if (singleton == null) {
            return s.ab(new IllegalArgumentException("singleton is null"));
        }

        return s.bf(singleton)
                .f(Rx2Schedulers.scheduledThread())
                .l(p -> {
                    getStore().a(tr -> replaceEntity(p, tr));

                    return true;
                })
                .m(throwable -> {
                    Log.errorThrowable(throwable);

                    CrashlyticsUtil.logException(throwable);

                    return false;
                })
                .f(Rx2Schedulers.persistenceThread());
    }

    /**
     * Order matters: the delete of all objects of ent's runtime class runs first, because writing
     * ent before it would delete ent as well.
     */
    static final void replaceEntity(Entity ent, da realm) {
        realm.M(ent.getClass()).OJ().Ow();
        realm.d(ent);
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block makes super.finalize run even if closeRealm's chain throws.
        try {
            closeRealm().MP().MR();
        } finally {
            super.finalize();
        }

    }

    /**
     * Opens the Realm with da.Oz on first use, and again after closeRealm has cleared the field.
     */
    da getStore() {
        if (mRealm == null) {
            mRealm = da.Oz();
        }

        return mRealm;
    }

    final s<Boolean> closeRealm() {
        return s.bf(1)
                .f(Rx2Schedulers.scheduledThread())
                .l(ignore -> {
                    // Returns true when there is nothing to close. mRealm is cleared only when
                    // isClosed confirms the close; otherwise the reference is kept and the result
                    // is false.
                    if (mRealm == null) {
                        return true;
                    }

                    mRealm.close();

                    if (mRealm.isClosed()) {
                        mRealm = null;
                        return true;
                    }

                    return false;
                });
    }

    /**
     * isTrue, isNotNull, isValid and alwaysFalse are method references used by clearAll's close
     * chain.
     */
    static final boolean isTrue(final Boolean pBool) throws Exception {
        return pBool;
    }

    static final boolean isNotNull(final dd config) throws Exception {
        return config != null;
    }

    static final Boolean isValid(final dd config) throws Exception {
        return da.f(config)
                ? Boolean.valueOf(true)
                : Boolean.valueOf(false);
    }

    static final Boolean alwaysFalse() throws Exception {
        return false;
    }

    /**
     * Builds a new ArrayList in the results' iteration order and passes every element through e.
     * An empty result gives an empty list.
     */
    final <P extends Entity> List<P> toList(do_<P> results) {
        final List<P> resultList = new ArrayList<>();
        for (final P result : results) {
            final P entity = getStore().e(result);
            resultList.add(entity);
        }

        return resultList;
    }
}
