package com.fenlazo.locator.bizlogic;

import io.reactivex.b_2;

/**
 * Interface for data persisting
 */
public interface PersistService {

    /**
     * Persists data of app
     *
     * @return empty Observable
     */
    b_2 persistData();
}
