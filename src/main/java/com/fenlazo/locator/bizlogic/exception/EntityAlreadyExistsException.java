/*
 * A checked exception, so callers must catch or declare it; both constructors pass straight
 * through to Exception.
 */
package com.fenlazo.locator.bizlogic.exception;

/**
 * Thrown when an entity to be created already exists, e.g. a place with the same name.
 */
public class EntityAlreadyExistsException extends Exception {

    public EntityAlreadyExistsException() {
        super();
    }

    public EntityAlreadyExistsException(String message) {
        super(message);
    }
}
