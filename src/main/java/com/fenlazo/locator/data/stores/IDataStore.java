package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.data.entity.Entity;

import io.reactivex.s;

import java.util.List;

/**
 * {@link IDataStore} works on the Entity, which has same extensive interface for
 * persistent manipulation.
 *
 */
public interface IDataStore {
    /**
     * Returns all entities of given type
     * 
     * @return a {@link s} emitting entities, if there is any, and a signal whether it was able to complete the task.
     */
    <P extends Entity> s<List<P>> getAll(Class<P> clazz);
    
    /**
     * Returns the first entity of given type
     * 
     * @return a {@link s} emitting the entity, if there is any.
     */
    <P extends Entity> s<P> getFirst(Class<P> clazz);

    /**
     * Returns list of entities using given field's value as criteria.
     * 
     * @param clazz class to load
     * @param fieldName field to search by
     * @param startMillis field's start value
     * @param endMillis field's end value
     * @return a {@link s} emitting entities, if there is any, and a signal whether it was able to complete the task.
     */
    <P extends Entity> s<List<P>> findInRange(Class<P> clazz, String fieldName,
                                               long startMillis, long endMillis);
    
    /**
     * Finds and returns an entity given value for certain field
     * 
     * @return a {@link s} emitting the found entity.
     */
    <P extends Entity> s<P> findFirst(Class<P> clazz, String fieldName, String ... fieldValues);

    /**
     * Delete all entities with specified field having specified value
     * 
     * @return a {@link s} holding success. 
     */
    <P extends Entity> s<Boolean> deleteByField(String fieldName, String fieldValue, Class<P> clazz);
    
    /**
     * Delete all entries of certain type.
     * 
     * @return a {@link s} holding success. 
     */
    <P extends Entity> s<Boolean> deleteAll(Class<P> clazz);
    
    
    /**
     * Delete all entries of all types existing.
     * 
     * @return a {@link s} holding success. 
     */
    s<Boolean> clearAll();

    /**
     * Store an entity to the database. Can be used also to override - if exists.
     *
     * @return a {@link s} signal the database store was completed.
     */
    <P extends Entity> s<Boolean> saveAll(P ... entities);

    /**
     * <p>Stores an Singleton typed entity to the database, where placing entity represents an replacement, and evicting operation
     * therefore</p>
     *
     * <p>Since this is singleton we must first replace the already existing entity, then place it in.</p>
     *
     * @param singleton the singleton entity to store, not nullable.
     * @return a {@link s} signal the database store was completed.
     */
    <P extends Entity> s<Boolean> saveSingleton(P singleton);
}
