/*
 * Stores one set of deep-link parameters for later; callers save them, read them back through
 * getParams and remove them with clearParams.
 */
package com.fenlazo.locator.bizlogic.deeplink;

import com.fenlazo.locator.data.entity.DeepLinkParams;

import io.reactivex.b_2;
import io.reactivex.m;

/**
 * Keeps the parameters of the deep link the app was opened with until they are used.
 */
public interface DeepLinkParamsService {

    b_2 saveParams(DeepLinkParams params);

    /**
     * Empty when no parameters are stored.
     */
    m<DeepLinkParams> getParams();

    b_2 clearParams();
}
