package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;

/**
 * A store that keeps the deep link parameters.
 */
public interface DeepLinkStore extends DeepLinkParamsService {
}
