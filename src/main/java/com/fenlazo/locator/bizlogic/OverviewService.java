package com.fenlazo.locator.bizlogic;

import io.reactivex.b_2;

/**
 * Interface for handling Overview logic
 */
public interface OverviewService {

    /**
     * Loads Overview data
     *
     * @return empty observable
     */
    b_2 loadOverview();
}
