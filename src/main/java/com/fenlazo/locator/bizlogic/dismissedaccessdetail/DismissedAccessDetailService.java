package com.fenlazo.locator.bizlogic.dismissedaccessdetail;

/**
 * Access to the access details the user has dismissed.
 */
public interface DismissedAccessDetailService {
}
