package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.bizlogic.dismissedaccessdetail.DismissedAccessDetailService;

/**
 * A store that provides access to the dismissed access details.
 */
public interface DismissedAccessDetailStore extends DismissedAccessDetailService {
}
