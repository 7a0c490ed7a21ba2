/*
 * Wraps Realm behind generic helpers that each open a Realm from the stored configuration. Writes
 * go through update and reads through findFirst; the Rx and Consumer helpers only wrap these two,
 * so their thread rules follow whoever subscribes or consumes. createItemChangeObservable instead
 * keeps a Realm open for a subscription's whole life, feeding change events through onChange.
 */
package com.fenlazo.contentfiltering.app.manager;

import android.os.Looper;

import com.fenlazo.contentfiltering.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.realm.ObjectChangeSet;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmObjectChangeListener;

import java.util.NoSuchElementException;

import javax.inject.Inject;

/**
 * Manages an interface to the persistence layer to abstract the Realm implementation.
 */
public class PersistenceManager {

    private final RealmConfiguration realmConfig;

    @Inject
    public PersistenceManager(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
    }

    public <T extends RealmObject> void update(T object) {
        // Compares the calling thread's looper with the main looper, so a write from the UI thread
        // fails at once, before any Realm is opened.
        if (Looper.myLooper()==Looper.getMainLooper()) {
            throw new RuntimeException("Cannot access persistence on main thread.");
        }
        try (Realm realm = Realm.getInstance(realmConfig)) {
            realm.a(innerRealm -> innerRealm.d(object));
        }
    }

    /**
     * Returns the first object of type T from persistence.
     */
    public <T extends RealmObject> T findFirst(Class<T> clazz) {
        try (Realm realm = Realm.getInstance(realmConfig)) {
            T result = realm.M(clazz).OK();
            // Returns null when the type has no stored object, rather than throwing.
            return result != null ? realm.e(result) : null;
        }
    }

    /**
     * Returns a consumer that can be chained to update persistence with a Realm object.
     */
    public <T extends RealmObject> Consumer<? super T> updateConsumer() {
        // Each item the consumer receives is written through update, so it throws if the stream
        // delivers on the main thread.
        return object -> update(object);
    }

    public <T extends RealmObject> Single<T> updateSingle(T object) {
        // The work runs on subscribe, on the subscribing thread; a failure from update, including
        // the main-thread RuntimeException, is caught and handed to the emitter instead of
        // success.
        return Single.create(emitter -> {
            try {
                update(object);
                emitter.onSuccess(object);
            } catch (Throwable t) {
                emitter.f(t);
            }
        });
    }

    public <T extends RealmObject> Single<Optional<T>> findSingle(Class<T> clazz) {
        return Single.create(emitter -> {
            try {
                // Wrapping in Optional lets an absent object reach the subscriber as an empty
                // value, since an RxJava Single cannot succeed with null.
                emitter.onSuccess(Optional.ofNullable(findFirst(clazz)));
            } catch (Throwable t) {
                emitter.f(t);
            }
        });
    }

    /**
     * Returns an observable that updates when changes to an object occur.
     */
    public <T extends RealmObject> Observable<T> createItemChangeObservable(Class<T> clazz, String propertyWhiteList) {
        return Observable.<T>create(emitter -> {
            // This Realm stays open after the lambda returns and is closed only on the empty path
            // below or by the cancellable.
            Realm realm = Realm.getInstance(realmConfig);
            T item = realm.M(clazz).OK();
            if (item == null) {
                realm.close();
                emitter.f(new NoSuchElementException("No object found for class " +
                            clazz.getSimpleName()));
            }
            else {
                RealmObjectChangeListener<T> listener = (T data, ObjectChangeSet changeSet) -> onChange(emitter,
                            propertyWhiteList, data, changeSet);
                // The cancellable is registered before the listener is added, so disposing the
                // subscription removes the listener and closes the Realm.
                emitter.setCancellable(() -> {
                    removeListener(item, listener);
                    realm.close();
                });
                item.addChangeListener(listener);
            }
        }).Na();
    }

    // Completes when the object is deleted, otherwise emits it if the watched field (or any field) changed.
    static final <T extends RealmObject> void onChange(ObservableEmitter<? super T> emitter,
                String propertyWhiteList, T data, ObjectChangeSet changeSet) {
        if (changeSet.isDeleted()) {
            emitter.xl();
        }
        else if (propertyWhiteList == null || changeSet.isFieldChanged(propertyWhiteList)) {
            emitter.onNext(data);
        }
    }

    static final <T extends RealmObject> void removeListener(T item, RealmObjectChangeListener<T> listener) throws Exception {
        item.removeChangeListener(listener);
    }

    public void clearCache() {
        try (Realm realm = Realm.getInstance(realmConfig)) {
            realm.a(Realm::Or);
        }
    }

}
