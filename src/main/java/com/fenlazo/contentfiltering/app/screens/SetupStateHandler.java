package com.fenlazo.contentfiltering.app.screens;

/**
 * Implemented by the activity that hosts the setup screens: startSetup makes it follow the
 * automatic setup's progress while the user is away in the system settings.
 */
public interface SetupStateHandler {
    void startSetup();
}
