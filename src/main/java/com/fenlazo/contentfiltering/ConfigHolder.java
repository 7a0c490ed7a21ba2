package com.fenlazo.contentfiltering;

import com.fenlazo.contentfiltering.logging.LogLevel;

/**
 * Gives the library the log level of the current ContentFiltering.Config.
 */
public interface ConfigHolder {
    LogLevel getLogLevel();
}
