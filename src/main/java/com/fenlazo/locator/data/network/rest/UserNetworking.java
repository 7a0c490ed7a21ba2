/*
 * Networking variant of UserDataManager with an empty body, so implementers satisfy exactly that
 * contract.
 */
package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.UserDataManager;

public interface UserNetworking extends UserDataManager {
}
