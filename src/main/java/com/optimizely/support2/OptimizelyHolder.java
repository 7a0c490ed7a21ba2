package com.optimizely.support2;

import com.optimizely.d_2;

/*
 * OptimizelyHolder
 * Holds an Optimizely instance.
 */
public final class OptimizelyHolder {

    /**
     * Final, so this reference never changes after construction. Null is not rejected.
     */
    public final d_2 optimizely;

    /**
     * @param optimizely Optimizely instance to be held in this object
     */
    public OptimizelyHolder(d_2 optimizely) {
        this.optimizely = optimizely;
    }


}
