package com.optimizely.support;

import com.optimizely.Optimizely;

/**
 * A simple holder for an Optimizely client instance.
 *
 */
public final class ClientHolder {

    /**
     * Public and mutable, so the client it points to can be replaced after construction.
     */
    public Optimizely optimizely;

    public ClientHolder(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

}
