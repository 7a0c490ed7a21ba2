package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.AuthenticationDataManager;

/**
 * Authentication Manager (Networking Version)
 */
public interface AuthenticationNetworking extends AuthenticationDataManager {
}
